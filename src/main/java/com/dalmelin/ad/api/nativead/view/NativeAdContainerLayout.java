package com.dalmelin.ad.api.nativead.view;

import K3.t_2;

import app.ads2.AdHolder;

import S3.J0_2;
import S3.c1_2;

import W3.j_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b4.a_2;
import b4.i_2;

import com.google.android.gms.internal.ads.zzbsx;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wraps inflated children so that bindAd can move them into the ad container and register the
 * asset views with it.
 */
public class NativeAdContainerLayout extends FrameLayout {

	public TextView headlineView;
	public TextView bodyView;
	public ViewGroup mediaContainer;
	public ViewGroup iconContainer;
	public ViewGroup adChoicesContainer;
	public Button callToActionView;

	public FrameLayout contentWrapper;
	public AdHolder adHolder;

	public NativeAdContainerLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onFinishInflate() {
		super.onFinishInflate();
		// Children declared in XML are moved into contentWrapper, which becomes the only direct
		// child.
		contentWrapper = new FrameLayout(getContext());
		// The children are copied into a list first, because removing them while indexing would
		// shift the indices.
		final List<View> allViews = new ArrayList<>();
		for (int index = 0; index < getChildCount(); index++) {
			allViews.add(getChildAt(index));
		}
		for (final View originalChild : allViews) {
			removeView(originalChild);
			contentWrapper.addView(originalChild);
		}
		addView(contentWrapper);
	}

	public final void bindAd(final AdHolder adHolder) {
		// Rebinding the same holder is a no-op. Passing null keeps the current binding.
		if (adHolder == null || this.adHolder == adHolder) {
			return;
		}
		this.adHolder = adHolder;
		final i_2 container = adHolder.container;
		final Context context = adHolder.context;
		if (container == null) {
			// The container is created lazily once per holder and reused on later binds.
			adHolder.container = new i_2(context);
		}
		// Drops any previous ad container, then re-attaches contentWrapper. It must be detached
		// from an old parent first, or addView throws.
		removeAllViews();
		if (contentWrapper.getParent() != null) {
			((ViewGroup) contentWrapper.getParent()).removeView(contentWrapper);
		}
		addView(contentWrapper);

		// Each asset view is optional. A present view with no matching ad asset is hidden with
		// GONE.
		if (iconContainer != null) {
			final zzbsx ad = adHolder.ad;
			if (ad != null && ad.getIcon() != null) {
				Objects.toString(adHolder.ad.getIcon());
				// The icon ImageView is reused across binds. It is detached from its old parent
				// before being re-added.
				if (adHolder.imageView == null) {
					adHolder.imageView = new ImageView(context);
					final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					adHolder.imageView.setLayoutParams(layoutParams);
				}
				if (adHolder.imageView.getParent() != null) {
					((ViewGroup) adHolder.imageView.getParent()).removeView(adHolder.imageView);
				}
				iconContainer.removeAllViews();
				iconContainer.setVisibility(VISIBLE);
				iconContainer.addView(adHolder.imageView);
				adHolder.container.setIconView(adHolder.imageView);
				if (adHolder.container.getIconView() != null) {
					((ImageView) adHolder.container.getIconView()).setImageDrawable(adHolder.ad.getIcon().getDrawable());
				}
			} else {
				iconContainer.setVisibility(GONE);
			}
		}

		if (headlineView != null) {
			final zzbsx ad = adHolder.ad;
			if (ad != null && ad.getHeadline() != null) {
				ad.getHeadline();
				headlineView.setVisibility(VISIBLE);
				adHolder.container.setHeadlineView(headlineView);
				if (adHolder.container.getHeadlineView() != null) {
					((TextView) adHolder.container.getHeadlineView()).setText(ad.getHeadline());
				}
			} else {
				headlineView.setVisibility(GONE);
			}
		}

		if (bodyView != null) {
			final zzbsx ad = adHolder.ad;
			if (ad != null) {
				ad.getBody();
				ad.getAdvertiser();
				// The body takes priority. The advertiser name is shown in the same view only when
				// the body is null.
				if (ad.getBody() != null) {
					bodyView.setVisibility(VISIBLE);
					adHolder.container.setBodyView(bodyView);
					if (adHolder.container.getBodyView() != null) {
						((TextView) adHolder.container.getBodyView()).setText(ad.getBody());
					}
				} else if (ad.getAdvertiser() != null) {
					bodyView.setVisibility(VISIBLE);
					adHolder.container.setAdvertiserView(bodyView);
					if (adHolder.container.getAdvertiserView() != null) {
						((TextView) adHolder.container.getAdvertiserView()).setText(ad.getAdvertiser());
					}
				} else {
					bodyView.setVisibility(GONE);
				}
			} else {
				bodyView.setVisibility(GONE);
			}
		}
		// The AdChoices view is always shown when its slot exists, whatever the ad content.
		if (adChoicesContainer != null) {
			final View overlayView = adHolder.overlayView;
			if (overlayView == null) {
				adHolder.overlayView = new a_2(adChoicesContainer.getContext());
			} else if (overlayView.getParent() != null) {
				((ViewGroup) adHolder.overlayView.getParent()).removeView(adHolder.overlayView);
			}
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adHolder.overlayView);
			adHolder.container.setAdChoicesView(adHolder.overlayView);
		}

		if (callToActionView != null) {
			final zzbsx ad = adHolder.ad;
			if (ad != null && ad.getCallToAction() != null) {
				ad.getCallToAction();
				callToActionView.setVisibility(VISIBLE);
				adHolder.container.setCallToActionView(callToActionView);
				if (adHolder.container.getCallToActionView() != null) {
					((Button) adHolder.container.getCallToActionView()).setText(ad.getCallToAction());
				}
			} else {
				callToActionView.setVisibility(GONE);
			}
		}

		if (mediaContainer != null) {
			final zzbsx ad = adHolder.ad;
			if (ad != null && ad.getMediaContent() != null) {
				Objects.toString(ad.getMediaContent());
				// Unwrap the main image held by the media content
				final c1_2 mediaContent = (c1_2) ad.getMediaContent();
				Drawable mainImage;
				try {
					// The main image is read through a remote call. A RemoteException is logged
					// and treated as no image.
					final C4.a_2 imageWrapper = mediaContent.a.zzi();
					if (imageWrapper != null) {
						mainImage = (Drawable) C4.b_2.N(imageWrapper);
					} else {
						mainImage = null;
					}
				} catch (final RemoteException e) {
					j_2.d();
					mainImage = null;
				}
				((c1_2) ad.getMediaContent()).a();
				ad.getImages().size();
				final c1_2 currentMediaContent = (c1_2) ad.getMediaContent();
				Drawable currentImage = null;
				try {
					final C4.a_2 imageWrapper = currentMediaContent.a.zzi();
					if (imageWrapper != null) {
						currentImage = (Drawable) C4.b_2.N(imageWrapper);
					}
				} catch (final RemoteException e) {
					j_2.d();
				}
				// Media is hidden only when there is no main image, the media content's a() is
				// false, and the image list is empty.
				if (currentImage == null && !((c1_2) ad.getMediaContent()).a() && ad.getImages().size() == 0) {
					mediaContainer.setVisibility(GONE);
				} else {
					// The media view is created once per holder. It must be detached from its
					// previous parent before being moved here.
					if (adHolder.mediaView == null) {
						adHolder.mediaView = new b4.b_2(context);
					} else if (adHolder.mediaView.getParent() != null) {
						((ViewGroup) adHolder.mediaView.getParent()).removeView(adHolder.mediaView);
					}
					mediaContainer.removeAllViews();
					mediaContainer.setVisibility(VISIBLE);
					mediaContainer.addView(adHolder.mediaView);
					adHolder.container.setMediaView(adHolder.mediaView);
					if (adHolder.container.getMediaView() != null) {
						adHolder.container.getMediaView().setMediaContent(ad.getMediaContent());
					}
				}
			} else {
				mediaContainer.setVisibility(GONE);
			}
		}

		Objects.toString(adHolder.ad);
		// adHolder.ad may be null here. A holder with a null ad skips the response info.
		if (adHolder.ad != null && adHolder.ad.getResponseInfo() != null) {
			final t_2 responseInfo = adHolder.ad.getResponseInfo();
			try {
				final J0_2 responseDelegate = responseInfo.a;
				if (responseDelegate != null) {
					responseDelegate.zzg();
				}
			} catch (final RemoteException e) {
				j_2.d();
			}
		}

		if (adHolder.container.getParent() != null) {
			((ViewGroup) adHolder.container.getParent()).removeView(adHolder.container);
		}
		// The container is emptied, then receives every current child. This leaves it as the only
		// child of this layout, holding all the asset views.
		adHolder.container.removeAllViews();
		final List<View> allViews = new ArrayList<>();
		for (int index = 0; index < getChildCount(); index++) {
			allViews.add(getChildAt(index));
		}
		for (final View originalChild : allViews) {
			removeView(originalChild);
			adHolder.container.addView(originalChild);
		}
		addView(adHolder.container);
		// The ad is attached last, after every asset view has been registered with the container.
		if (adHolder.ad != null) {
			adHolder.container.setNativeAd(adHolder.ad);
		}
	}

}
