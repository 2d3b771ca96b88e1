/*
 * Builds a player's top bar that shows either a portrait bar or a landscape bar and forwards
 * back-button taps to a listener. Each constructor inflates the layout, looks up the child views,
 * wires the two back buttons and starts in portrait mode. Callers switch bars with
 * setVideoTopLayer or the force methods. A MediaTopLayerImp must be set before any back button is
 * tapped, because onClick calls it directly.
 */
package com.mineren.eryida.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mineren.eryida.R;

public class MediaTopLayer extends FrameLayout implements View.OnClickListener {
    public MediaTopLayerImp mMediaTopLayerImp;

    public View mTopPortraitLayer;
    public View mTopLandscapeLayer;

    public ImageView mSBack;
    public ImageView mBBack;
    public TextView mTitle;

    @Override
    public void onClick(View view) {
        // The small back button ends the screen, while the big back button asks to return to
        // portrait. Taps from any other view are ignored.
        if (view.getId() == R.id.small_back) {
            mMediaTopLayerImp.onFinish();
        } else if (view.getId() == R.id.big_back) {
            mMediaTopLayerImp.onBackPortrait();
        }

    }

    public void forceLandscapeTopMode() {
        mTopLandscapeLayer.setVisibility(VISIBLE);
        mTopPortraitLayer.setVisibility(GONE);
    }

    public void forcePortraitTopMode() {
        mTopLandscapeLayer.setVisibility(GONE);
        mTopPortraitLayer.setVisibility(VISIBLE);
    }

    public void forceTopModeNone() {
        mTopLandscapeLayer.setVisibility(GONE);
        mTopPortraitLayer.setVisibility(GONE);
    }

    public void setVideoTopLayer(PageType pageType) {
        // Anything other than PORTRAIT, which here means LANDSCAPE, shows the landscape bar.
        if (pageType.equals(PageType.PORTRAIT)) {
            forcePortraitTopMode();
        } else {
            forceLandscapeTopMode();
        }
    }

    public void setMediaTopLayerImp(MediaTopLayerImp mediaTopLayerImp) {
        this.mMediaTopLayerImp = mediaTopLayerImp;
    }

    public MediaTopLayer(Context context) {
        super(context);
        initView(context);
    }

    public MediaTopLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MediaTopLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout, so the findViewById lookups below
        // can find its children. It must run before them.
        inflate(context, R.layout.media_top_layout, this);
        mTopPortraitLayer = findViewById(R.id.top_portrait_layer);
        mTopLandscapeLayer = findViewById(R.id.top_landscape_layer);
        mSBack = findViewById(R.id.small_back);
        mBBack = findViewById(R.id.big_back);
        mTitle = findViewById(R.id.tv_title);
        initData();
    }

    private void initData() {
        mSBack.setOnClickListener(this);
        mBBack.setOnClickListener(this);
        // Starts in portrait until a caller switches modes.
        setVideoTopLayer(PageType.PORTRAIT);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public interface MediaTopLayerImp {
        void onFinish();

        void onBackPortrait();
    }

}
