/*
 * Abstract activity whose onCreate calls onCreateFragment first and then observes the two
 * continue-watch results, passing only successful, non-null data to the matching abstract
 * callback. Requests go out through getContinueWatchTime, getEpisodeContinueWatchTime and
 * postContentTime, which all delegate to the one ContinueWatchViewModel kept private here, and the
 * answers come back through those observers. continueWatchUpdated is a flag that subclasses read
 * and set; nothing in this class changes it.
 */
package com.ralvavel.iscreentv.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.melralio.apimodule.Status;
import com.melralio.apimodule.viewmodel.continuewatch.ContinueWatchViewModel;
import com.melralio.apimodule.viewmodel.details.VideoDetailsViewModel;
import com.melralio.apimodule.viewmodel.recommand.RecommandViewModel;
import com.melralio.modelmodule.continuewatch.ContinueWatchResponse;

import org.koin.java.KoinJavaComponent;

/**
 * What both players share: the recommendation and video details view models, fetching the saved
 * watch position (answered through continueWatchDuration or episodeContinueWatchDuration) and
 * posting the current one. Subclasses build their screen in onCreateFragment.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Resolved from Koin while the object is constructed, before onCreate, so the view models
     * already exist when onCreateFragment runs.
     */
    protected final RecommandViewModel recommendViewModel = KoinJavaComponent.get(RecommandViewModel.class);
    protected final VideoDetailsViewModel videoDetailsViewModel = KoinJavaComponent.get(VideoDetailsViewModel.class);
    private final ContinueWatchViewModel continueWatchViewModel = KoinJavaComponent.get(ContinueWatchViewModel.class);

    /**
     * True once the saved position has been asked for the media now playing.
     */
    protected boolean continueWatchUpdated = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the observers are attached, so the subclass has built its screen before any
        // continue-watch result is handed to it.
        onCreateFragment(savedInstanceState);

        continueWatchViewModel.getContinueWatchResponse().observe(this, resource -> {
            // Loading states, error states and null data are dropped without notice, so the
            // subclass callback sees only usable responses.
            if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                continueWatchDuration(resource.getData());
            }
        });
        continueWatchViewModel.getEpisodeContinueWatchResponse().observe(this, resource -> {
            if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                episodeContinueWatchDuration(resource.getData());
            }
        });
    }

    protected abstract void onCreateFragment(@Nullable Bundle savedInstanceState);

    public abstract void continueWatchDuration(ContinueWatchResponse continueWatchResponse);

    public abstract void episodeContinueWatchDuration(ContinueWatchResponse continueWatchResponse);

    /**
     * Returns at once; the answer arrives later through continueWatchDuration.
     */
    public void getContinueWatchTime(String contentId) {
        continueWatchViewModel.getContinueWatchTime(contentId);
    }

    public void getEpisodeContinueWatchTime(String seriesId, String seasonId, String episodeId) {
        continueWatchViewModel.getEpisodeContinueWatchTime(seriesId, seasonId, episodeId);
    }

    public void postContentTime(JsonObject jsonObject) {
        continueWatchViewModel.postContentTime(jsonObject);
    }

    public boolean isContinueWatchUpdated() {
        return continueWatchUpdated;
    }

    public void setContinueWatchUpdated(boolean continueWatchUpdated) {
        this.continueWatchUpdated = continueWatchUpdated;
    }
}
