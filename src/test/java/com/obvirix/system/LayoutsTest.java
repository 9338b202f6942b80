/*
 * Finds each Binding.java source in the databinding folder, loads the class of the same name and
 * calls its static inflate(LayoutInflater, ViewGroup, boolean) with the inflater of a plain
 * AppCompatActivity and a new FrameLayout as parent, without attaching the view. Errors thrown
 * inside inflate are collected by class name, so one run reports all of them, and the test passes
 * only when that report is empty.
 */
package com.obvirix.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/** Every view binding inflates its layout, views and ids it binds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        // The path is relative to the working directory of the test run.
        String[] sources = new File("src/main/java/com/obvirix/main/databinding").list((dir, name) -> name.endsWith("Binding.java"));
        // Keeps the test from passing with nothing checked when no binding sources are found.
        assertTrue(sources.length > 0);
        StringBuilder failures = new StringBuilder();
        for (String source : sources) {
            Class<?> binding = Class.forName("com.obvirix.main.databinding." + source.replace(".java", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(screen), false);
            } catch (InvocationTargetException e) {
                failures.append(binding.getSimpleName()).append(": ").append(e.getCause()).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }
}
