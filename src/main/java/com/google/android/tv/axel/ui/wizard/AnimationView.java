/*
 * Plays a looping video from a raw resource on a TextureView and keeps a placeholder image over it
 * until markShown is called. Attaching to a window creates and configures the media player and
 * registers the view as an observer of the host's lifecycle. Detaching undoes both steps and
 * releases the player. Playback starts only when isShown and isResumed are both true: markShown
 * plays at once if the view is already resumed, onResume starts the player when both flags hold,
 * and onPause pauses it.
 */
package com.google.android.tv.axel.ui.wizard;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import unnamed.AnimationLifecycle;
import unnamed.AnimationSurfaceListener;
import unnamed.Logger;
import unnamed.BaseMediaPlayer;
import unnamed.RewindOnPreparedListener;
import unnamed.ThemeAttributes;

/**
 * Shows a looping raw video on a TextureView, with a placeholder image covering it until the view
 * is marked shown. The host context must implement LifecycleOwner, because the view observes that
 * host's lifecycle.
 */
public class AnimationView extends FrameLayout implements AnimationLifecycle
{
    private static final Logger LOG = Logger.forClassName( "com/google/android/tv/axel/ui/wizard/AnimationView" );

    /**
     * Read from styled attribute index 1. A value of 0 means no video, and onAttachedToWindow then
     * only logs a warning and creates no player.
     */
    public int videoResId;

    /**
     * Null until the view is attached with a valid video, and null again after detaching; onPause
     * checks for this.
     */
    public MediaPlayer mediaPlayer;
    private TextureView textureView;
    private ImageView placeholderView;
    public boolean isShown;
    public boolean isResumed;

    public AnimationView( Context context )
    {
        super( context );
        initView( context, null );
    }

    public AnimationView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        initView( context, attrs );
    }

    public AnimationView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        initView( context, attrs );
    }

    public AnimationView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        initView( context, attrs );
    }

    private void initView( Context context, AttributeSet attrs )
    {
        inflate( getContext(), 2131623983, this );

        TypedArray attributes = context.getTheme()
                .obtainStyledAttributes( attrs, ThemeAttributes.ATTRS, 0, 0 );

        // getResourceId returns the 0 default when an attribute is absent; index 1 holds the video
        // and index 0 the placeholder.
        videoResId = attributes.getResourceId( 1, 0 );
        int placeholderResId = attributes.getResourceId( 0, 0 );

        textureView = requireViewById( 2131427924 );
        placeholderView = requireViewById( 2131427622 );

        // Without a placeholder attribute, the image view keeps whatever the inflated layout gave
        // it.
        if ( placeholderResId != 0 )
        {
            placeholderView.setImageResource( placeholderResId );
        }
    }

    @Override
    public void onCreate()
    {
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onPause()
    {
        if ( mediaPlayer != null && mediaPlayer.isPlaying() )
        {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume()
    {
        if ( isShown && isResumed )
        {
            mediaPlayer.start();
        }
    }

    @Override
    public void onStop()
    {
    }

    @Override
    public void onDestroy()
    {
    }

    /**
     * The early return keeps repeat calls from restarting playback. If the view is not yet
     * resumed, only the flag is set, and onResume starts the player later.
     */
    public void markShown()
    {
        if ( isShown )
        {
            return;
        }
        isShown = true;
        if ( isResumed )
        {
            showVideo();
        }
    }

    public void showVideo()
    {
        // Hiding the placeholder reveals the texture view beneath it before playback starts.
        placeholderView.setVisibility( View.GONE );
        mediaPlayer.start();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if ( videoResId == 0 )
        {
            LOG.atWarning().withLogSite( "com/google/android/tv/axel/ui/wizard/AnimationView", "initVideo", 128, "AnimationView.java" ).log( "AnimationView created without a video resource." );
        }
        else
        {
            mediaPlayer = new BaseMediaPlayer();
            // try-with-resources closes the descriptor as soon as setDataSource returns.
            try ( AssetFileDescriptor fds = getContext().getResources().openRawResourceFd( videoResId ) )
            {
                mediaPlayer.setDataSource( fds );
            }
            catch ( IOException e )
            {
                // On failure the player exists but has no data source. The view still observes the
                // lifecycle, so the removeObserver and release in onDetachedFromWindow stay
                // balanced.
                LOG.atWarning().withCause( e ).withLogSite( "com/google/android/tv/axel/ui/wizard/AnimationView", "initVideo", 145, "AnimationView.java" )
                        .log( "Failed to open video resource %d", videoResId );
                ( (LifecycleOwner) getContext() ).getLifecycle().addObserver( this );
                return;
            }
            // Scale-to-fit-with-cropping fills the texture view while keeping the video's aspect
            // ratio.
            mediaPlayer.setVideoScalingMode( MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING );
            mediaPlayer.setLooping( true );
            mediaPlayer.setOnPreparedListener( RewindOnPreparedListener.INSTANCE );
            // The surface listener receives this view, so the work that needs the TextureView's
            // surface is handed to that listener.
            textureView.setSurfaceTextureListener( new AnimationSurfaceListener( this ) );
        }
        ( (LifecycleOwner) getContext() ).getLifecycle().addObserver( this );
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ( (LifecycleOwner) getContext() ).getLifecycle().removeObserver( this );
        // The listener is cleared before the release, so surface callbacks no longer reach this
        // view's player.
        textureView.setSurfaceTextureListener( null );
        if ( mediaPlayer != null )
        {
            mediaPlayer.release();
            // Nulling the field lets onPause's null check skip the released player and lets a
            // later attach create a new one.
            mediaPlayer = null;
        }
    }
}
