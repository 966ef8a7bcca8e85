/*
 * Relays ad lifecycle events from the c_2 base class to one of two receivers, chosen by which
 * constructor ran. The types held in target and adapter depend on mode, so each switch casts them
 * to match. Events a mode does not handle fall through to the c_2 implementation. onAdClicked and
 * onAdFailedToLoad are handled in both modes and never reach super.
 */
package app.ads2;

import K3.c_2;
import K3.m_2;

import N3.j_2;
import N3.k;
import N3.l_2;

import Y3.o_2;

import com.google.ads.mediation.AbstractAdViewAdapter;

// Mode 0 forwards events to an AdHolder and a load callback; mode 1 forwards them to a mediation listener.
public final class AdEventForwarder extends c_2 implements l_2, k, j_2{
	public final int mode;
	public final Object target;
	public final Object adapter;

	public AdEventForwarder(AdHolder holder, a2.AdLoadCallback callback) {
		mode = 0;
		target = holder;
		adapter = callback;
	}

	private final void noOp() {}

	@Override
	public final void onAdClicked() {
		// Mode 0 reads the holder's callback at click time, so a callback that AdHolder.destroy()
		// has set to null is skipped.
		switch (mode) {
			case 0:
				S1.AdClickListener listener = ((AdHolder) target).callback;
				if (listener != null) {
					listener.onAdClicked();
				}
				return;
			default:
				((o_2) target).onAdClicked((AbstractAdViewAdapter) adapter);
		}
	}

	@Override
	public void onAdClosed() {
		switch (mode) {
			case 1:
				((o_2) target).onAdClosed((AbstractAdViewAdapter) adapter);
				return;
			default:
				super.onAdClosed();
		}
	}

	@Override
	public final void onAdFailedToLoad(m_2 error) {
		switch (mode) {
			// Mode 0 ignores the error object and always reports 10000 to the load callback.
			case 0:
				((a2.AdLoadCallback) adapter).onLoadFailed(10000);
				return;
			default:
				((o_2) target).onAdFailedToLoad((AbstractAdViewAdapter) adapter, error);
				return;
		}
	}

	@Override
	public void onAdImpression() {
		switch (mode) {
			case 1:
				((o_2) target).onAdImpression((AbstractAdViewAdapter) adapter);
				return;
			default:
				super.onAdImpression();
		}
	}

	@Override
	public void onAdLoaded() {
		switch (mode) {
			case 1:
				// Mode 1 drops the loaded event; only mode 0 passes it to super.
				return;
			default:
				super.onAdLoaded();
				return;
		}
	}

	@Override
	public void onAdOpened() {
		switch (mode) {
			case 1:
				((o_2) target).onAdOpened((AbstractAdViewAdapter) adapter);
				return;
			default:
				super.onAdOpened();
		}
	}

	/**
	 * Mode 1 keeps the adapter so it can be passed back to the listener with every relayed event.
	 */
	public AdEventForwarder(AbstractAdViewAdapter abstractAdViewAdapter, o_2 listener) {
		mode = 1;
		adapter = abstractAdViewAdapter;
		target = listener;
	}
}
