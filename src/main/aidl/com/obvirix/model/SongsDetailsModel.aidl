package com.obvirix.model;

parcelable SongsDetailsModel;
