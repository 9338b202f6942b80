/*
 * Lets any screen drive the playback service through static calls that forward to one shared
 * remote interface. bindToService starts the service and binds it through a ServiceBinder, records
 * that binder per context, and returns a ServiceToken. unbindFromService later uses that token to
 * look the binder up again. When the connection arrives the binder stores the interface in
 * mService, and each static wrapper reads that field, doing nothing or returning a fixed default
 * while it is null. Remote failures are caught inside each wrapper, so callers never see a
 * RemoteException, and setRoarService can also set the field directly.
 */
package com.obvirix.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.obvirix.common.AppLog;
import com.obvirix.model.SongsDetailsModel;

import java.util.List;
import java.util.WeakHashMap;

public class MusicPlayer {
	private static final String TAG = "MusicPlayer";

    /**
     * Keyed by context so each caller unbinds the binder it bound, while weak keys let a collected
     * context drop out instead of being held by this static field; whether the map is empty
     * decides when mService is cleared.
     */
    private static final WeakHashMap<Context, ServiceBinder> mConnectionMap = new WeakHashMap<Context, ServiceBinder>();
    /**
     * Set by ServiceBinder on connect and by setRoarService, and cleared on disconnect or when the
     * last binder is unbound; null means no connection, and the wrappers below then fall back to
     * their defaults.
     */
    public static IRoarService mService = null;

    public static ServiceToken bindToService(final Context context, final ServiceConnection callback) {
    	try {
    		// The bind below passes flag 0, which does not create the service, so the service is
    		// started here first so that a connection can be delivered.
    		context.startService(new Intent(context, RoarService.class));
    		ServiceBinder binder = new ServiceBinder(callback);
    		// The earlier binder of this context is let go before the new one binds, so its
    		// disconnect cannot follow the new connection and clear mService.
    		final ServiceBinder previous = mConnectionMap.remove(context);
    		if (previous != null) {
    			context.unbindService(previous);
    		}
    		// Only a successful bind is recorded and gets a token; on false or an exception null
    		// is returned, and because the earlier binder was already removed above, the context
    		// is then left with no entry.
    		if(context.bindService((new Intent()).setClass(context, RoarService.class), binder, 0)){
    			mConnectionMap.put(context, binder);
    			return new ServiceToken(context);
    		}
    	} catch (Exception e) {
    		AppLog.e(TAG, e.toString());
    	}
        return null;
    }
    
    /**
     * Like bindToService but without starting the service or releasing a previous binder of this
     * context; with flag 0 the connection only arrives once the service is running, and a second
     * call for the same context replaces the map entry, so only the newer binder can later be
     * unbound through a token.
     */
    public static ServiceToken bindService(final Context context, final ServiceConnection callback) {
        try {
            ServiceBinder binder = new ServiceBinder(callback);
            if(context.bindService((new Intent()).setClass(context, RoarService.class), binder, 0)){
                mConnectionMap.put(context, binder);
                return new ServiceToken(context);
            }

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
        return null;
    }

    public static void unbindFromService(final ServiceToken token) {
        // A null token, or a context with no recorded binder, is ignored, so a second call with
        // the same token does nothing.
        if (token == null) {
			return;
		}
        final Context context = token.mWrappedContext;
        final ServiceBinder binder = mConnectionMap.remove(context);
        if (binder == null) {
			return;
		}
        context.unbindService(binder);
        // mService is cleared only when no context holds a binding, since other screens may still
        // be using the shared interface.
        if (mConnectionMap.isEmpty()) {
			mService = null;
		}
    }

    public static void start() {
        try {
            AppLog.e(TAG, "BLUE :: -music player start song :: ");
            if(mService!=null) {
                mService.start();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The log line runs only after the remote call returns, and any exception is dropped without
     * logging.
     */
    public static void setLikeSong(final boolean isLiked){
    	try {
    	    if(mService!=null) {
                mService.setLikeSOng(isLiked);
                AppLog.e(TAG, "Test for fav :: is like song "+isLiked);
            }
		} catch (Exception e) {
		}
    }
    
    public static boolean getLikeSong() {
		try {
			if(mService!=null) {
			    return mService.getLikeSong();
            }
		} catch (Exception e) {
			e.printStackTrace();
			AppLog.e(TAG, "get like song :: "+e.getMessage());
		}
		return false;
	}
	
    public static void pause() {
        try{
            if(mService!=null) {
        	AppLog.e("xxx", "Music Player Called  Pause");
    	    mService.pause();
            	
            }
        }catch(RemoteException e){
            AppLog.e(TAG, "Error Pause : "+e);
        }
    }

    public static void setCurrentPosition(final int currentPosition) {
        try {
            AppLog.e(TAG, "BLUE :: Music player set position Set  :: "+currentPosition);
            if(mService!=null) {
                mService.setCurrentPosition(currentPosition);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only reports whether a service connection exists; the list argument is not read.
     */
    public boolean removeFromQueue(List<SongsDetailsModel> lstBin) {
    	if(mService != null){
    		return true;
    	}
    	return false;
    }

    public void removeSongs(List<SongsDetailsModel> lstBin) {
    	for (SongsDetailsModel model : lstBin) {
			
		}
    }
    
    public static void seekTo(final int currentPos) {
    	AppLog.e(TAG, "Seek to progress set ---- "+currentPos);
        try{
            if(mService!=null)
            mService.seekTo(currentPos);
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    public static void nextSong(final int pos) {
        try {
            AppLog.e(TAG, "BLUE :: - next song Music player class  :: " + pos);
            if(mService!=null) {
                // A position of -1 is ignored; otherwise the service is moved to pos and then told
                // to play with an empty source string, so nextSong(3) issues nextSong(3) followed
                // by playSong("").
                if (pos != -1) {
                    mService.nextSong(pos);
                    mService.playSong("");
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void updateNotificationData() {
        try {
            if(mService != null) {
                mService.updateNotificationData();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void updateMediaSession() {
        try {
            if(mService != null) {
                mService.updateMediaSession();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void previousSong(final int pos) {
        try {
            AppLog.e(TAG, "BLUE :: - Previous song Music player class  :: " + pos);
            if(mService!=null){
                mService.previousSong(pos);
                AppLog.e(TAG, "call m service previous song :: ");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void makeShuffle(final boolean isShuffle) {
        try{
            if(mService!=null)
            mService.makeShuffle(isShuffle);

        }catch(RemoteException e){
            e.printStackTrace();
        }
    }
    
    public static void isEightSongEffect(final boolean isEightSong) {
    	try {
			if(mService != null){
				AppLog.e("ssss", "is eight song effect : "+isEightSong);
				mService.isEightSongEffect(isEightSong);
			}	
		} catch (RemoteException e) {
			AppLog.e(TAG, "is eight song effect exception :: "+e.getMessage());
		}
    }
    public static void setSongsList(final List<SongsDetailsModel> songList, final int songPostion) {
        try{
            /**
             * call method which is in interface
             */
        	if(mService!=null) {
                mService.setSongsList(songList, songPostion);
            }
        }catch(RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null when unconnected or when the call fails, so callers must check the result
     * before iterating it.
     */
    public static List<SongsDetailsModel> getSongsList() {
        try{
        	/**
        	 * call method which is in interface
        	 */
        	if(mService!=null) {
                return mService.getSongsList();
            }
        }catch(RemoteException e){
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Returns 0 when unconnected or on failure, so a caller cannot tell that case apart from a
     * reported length of zero.
     */
    public static int getSongTotalDuration() {
        try{
            if(mService!=null)
            return mService.getSongTotalDuration();
            
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public static int getSongCurrentDuration() {
        try{
            if(mService!=null)
            return mService.getSongCurrentDuration();

        }catch (RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    public static String getSongName() {
        try{
            if(mService!=null)
            return mService.getSongName();

        }catch (RemoteException e){
            e.printStackTrace();
        }
        return "";
    }

    public static String getSingerName() {
        try{
            if(mService!=null)
            return mService.getSingerName();

        }catch(RemoteException e){
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isPlaying() {
        try{
            if(mService!=null)
            return mService.isPlaying();

        }catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSetSongList() {
        try{
            if(mService!=null)
            return mService.isSetSongList();

        }catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns -1 when unconnected or when the call fails, and the failure is swallowed with
     * nothing logged.
     */
    public static int getSongListPosition() {
        try{
            if(mService!=null)
            return mService.getSongListPosition();

        }catch (RemoteException e){
        }
        return -1;
    }

    public static void playSong(String from){
        try{
            if(mService!=null)
            mService.playSong(from);

        }catch(RemoteException e){
            e.printStackTrace();
        }
    }
    
    public static long getCurrentAudioId() {
    	try {
			if(mService != null){
				return mService.getCurrentAudioId();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}
    
    public static int getAudioResult() {
    	try {
			if(mService != null){
				return mService.getAudioResult();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static long getAlbumId() {
		try {
			if(mService != null){
				return mService.getAlbumId();
			}
		} catch (RemoteException e){
			e.printStackTrace();
		}
		return 0;
	}
    
    public static int getAudioSessionID() {
		try {
			if(mService != null){
				return mService.audioSessionID();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

    /**
     * Both channel values are passed to the service's setVolume unchanged, and any exception, not
     * only RemoteException, is caught and logged.
     */
    public static void leftAndRightSoundBalance(float left, float right){
        try {
            if(mService!=null) {
                mService.setVolume(left, right);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "left and right sound :: "+e.getMessage());
        }
    }

    public static void removeSong(int pos){
        try {
            if(mService!=null){
                mService.removeSong(pos);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public static boolean isSongListChange() {
		try {
			if(mService != null){
				return mService.isSongListChange();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
    
    public static void setSongListChanged(boolean isChanged){
    	try{
    		if(mService != null){
				mService.setSongListChanged(isChanged);
			}
    	} catch (Exception e) {
    		AppLog.e(TAG, "ERROR CANCEL NOTIFICATION : "+e.getMessage());
    	}
    }
    
    /**
     * Used by both bind methods; it wraps the caller's callback so that mService is set before the
     * callback runs on connect and cleared only after it runs on disconnect.
     */
    public static final class ServiceBinder implements ServiceConnection {
        private final ServiceConnection mCallback;

        public ServiceBinder(final ServiceConnection callback) {
            mCallback = callback;
        }

        public void onServiceConnected(final ComponentName className,final IBinder service) {
        	// asInterface turns the raw binder into the generated proxy, or into the local object
        	// when the service runs in the same process.
        	MusicPlayer.mService = IRoarService.Stub.asInterface(service);
            if (mCallback != null) {
				mCallback.onServiceConnected(className, service);
			}
        }

        public void onServiceDisconnected(final ComponentName className) {
            if (mCallback != null) {
				mCallback.onServiceDisconnected(className);
			}
            // Cleared after the callback, so while the callback runs mService still holds the old
            // interface.
            MusicPlayer.mService = null;
            
        }
    }

    /**
     * Carries only the context, which unbindFromService uses as the map key to find the matching
     * binder.
     */
    public static final class ServiceToken {
        public Context mWrappedContext;

        public ServiceToken(final Context context) {
            mWrappedContext = context;
        }
    }

    /**
     * Sets the shared interface without any binding, so unbindFromService clears it only if a
     * binding is later removed and the map is then empty.
     */
    public static void setRoarService(IRoarService object){
        MusicPlayer.mService = object;
    }

}
