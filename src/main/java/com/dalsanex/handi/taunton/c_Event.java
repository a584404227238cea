/*
 * Runs one queued UI step chosen by an integer type code. The constructor does the setup for that
 * code: it creates, opens or tears down a web view or map, or starts a slide or fade tween.
 * p_Update4 is then called repeatedly to advance the step until it sets m_finished, and p_Render
 * draws the fade overlay for the fade codes. Web views and the map live in shared globals on
 * bb_webviews, along with g_webViewType and g_webViewState, so separate events hand work to each
 * other through them: one event creates a view, later updates show it, and a close event frees it.
 */
package com.dalsanex.handi.taunton;

class c_Event {
    /**
     * Type code read by the constructor, p_Update4 and p_Render. 1 is inline HTML, 3 an in-app
     * URL, 4 an external URL, 13 the map, 5 close, 6 and 8 slide out, 7, 9 and 10 slide in, 11
     * fade in and 12 fade out.
     */
    int m_type = 0;
    String m_eventData = "";
    int m_eventBlockY = 0;
    /**
     * Set once the step is done, which lets the manager remove it; type 4 sets it in the
     * constructor because opening the URL needs no further updates.
     */
    boolean m_finished = false;
    /**
     * Horizontal offset tween for the slide types, cleared once it stops running.
     */
    c_Tween m_tweenX = null;
    /**
     * Alpha tween for the fade types, read by p_Render every frame until the event is removed.
     */
    c_Tween m_tweenA = null;
    boolean m_sequenced = false;
    /**
     * Marks that content loading has been requested, so that the next ready update shows the view
     * instead of loading it a second time.
     */
    boolean m_loadingWebview = false;

    c_Event() {
    }

    /**
     * Stores the arguments and performs the one-off setup for t_type; codes with no branch here
     * store their fields and start nothing.
     */
    public final c_Event m_Event_new(int t_type, String t_eventData, int t_eventBlockY, boolean t_sequenced) {
        // Padding and view sizes are divided by the retina scale (1, 2 or 3). For example, g_pl of
        // 30 with g_RETINA 1 gives a scale of 2 and padding of 15.
        int t_padding = (int) bb_config.g_pl;
        int t_scale = 1;
        if (bb_globals.g_RETINA == 1) {
            t_scale = 2;
        } else {
            if (bb_globals.g_RETINA == 2) {
                t_scale = 3;
            }
        }
        t_padding /= t_scale;
        this.m_type = t_type;
        this.m_eventData = t_eventData;
        this.m_eventBlockY = t_eventBlockY;
        if (t_type == 1) {
            // Inset web view for HTML content. With g_viewW 750, scale 2 and padding 15, the width
            // is 375 - 15 - 15 = 345. The height also leaves out m_eventBlockY before scaling.
            bb_webviews.g_webView = new c_WebView().m_WebView_new(t_padding, (bb_config.g_viewY + t_padding) / t_scale, bb_config.g_viewW / t_scale - t_padding - t_padding, (bb_config.g_viewH - this.m_eventBlockY) / t_scale - t_padding - t_padding, true, true, true, true, bb_colours.g_cPage, false);
            bb_webviews.g_webViewType = 0;
        } else {
            if (t_type == 3) {
                // Full-width view whose height includes the footer: (g_viewH + g_footerH) / scale,
                // truncated to int. Only x is left unscaled.
                bb_webviews.g_webView = new c_WebView().m_WebView_new(bb_config.g_viewX, bb_config.g_viewY / t_scale, bb_config.g_viewW / t_scale, (int) (((float) (bb_config.g_viewH) + bb_config.g_footerH) / t_scale), true, true, true, true, bb_colours.g_cPage, false);
                bb_webviews.g_webViewType = 1;
                bb_webviews.g_webViewState = 1;
            } else {
                if (t_type == 4) {
                    // Hands the URL to the platform opener and creates no view, so the event is
                    // finished immediately.
                    bb_app.g_OpenUrl(t_eventData, false);
                    this.m_finished = true;
                } else {
                    if (t_type == 13) {
                        // map
                        bb_webviews.g_retroWebviewGoogleMapInstance = new c_RetroWebViewGoogleMap().m_RetroWebViewGoogleMap_new(bb_config.g_viewX, bb_config.g_viewY / t_scale, bb_config.g_viewW / t_scale, (int) (((float) (bb_config.g_viewH) + bb_config.g_footerH) / t_scale), bb_cryptotools.g_DecodeBase642("QUl6YVN5QTB5Tkc4VmZod0dEeTJtYThCQ3dtVEoycFFKSHhxLVBV"), "https://maps.example/icons/map_my_location.png");
                        // The map uses the same type and state values as the type 3 web view, so
                        // code that checks g_webViewState sees it the same way.
                        bb_webviews.g_webViewType = 1;
                        bb_webviews.g_webViewState = 1;
                    } else {
                        if (t_type == 5) {
                            // webview close
                            if (bb_webviews.g_webView != null) {
                                // The view is sent to a blank page before its native side is
                                // freed; both globals are then cleared so later events see no
                                // view.
                                bb_webviews.g_webView.LoadUrlNative("about:blank", false);
                                bb_webviews.g_webView.FreeNative();
                                bb_webviews.g_webView = null;
                            }

                            if (bb_webviews.g_retroWebviewGoogleMapInstance != null) {
                                bb_webviews.g_retroWebviewGoogleMapInstance.p_FreeMap();
                                bb_webviews.g_retroWebviewGoogleMapInstance = null;
                            }
                            // State 0 means no view is open, in contrast to 1 (created) and 2
                            // (shown) set elsewhere in this class.
                            bb_webviews.g_webViewState = 0;
                        } else {
                            // The only linear tween here, running 700 against 400 for the eased
                            // slides, moving from 0 to minus the app width.
                            if (t_type == 6) {
                                // tween out left
                                this.m_tweenX = new c_Tween().m_Tween_new(c_Tween.m_Linear, 0.0f, (float) ((-bb_config.g_AppWidth)), 700);
                                this.m_tweenX.p_Start();
                            } else {
                                // Types 7 and 10 both fall to the final else branch and slide in
                                // from the right, from the app width to 0.
                                if (t_type != 7 && t_type != 10) {
                                    if (t_type == 8) {
                                        // tween out right
                                        this.m_tweenX = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, 0.0f, (float) (bb_config.g_AppWidth), 400);
                                        this.m_tweenX.p_Start();
                                    } else {
                                        if (t_type == 9) {
                                            // tween in left
                                            this.m_tweenX = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, (float) ((-bb_config.g_AppWidth)), 0.0f, 400);
                                            this.m_tweenX.p_Start();
                                        } else {
                                            // Fades run 600 with cubic ease-out, alpha 0 to 1 for
                                            // 11 and 1 to 0 for 12.
                                            if (t_type == 11) {
                                                // fade in
                                                this.m_tweenA = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, 0.0f, 1.0f, 600);
                                                this.m_tweenA.p_Start();
                                            } else {
                                                if (t_type == 12) {
                                                    // fade out
                                                    this.m_tweenA = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, 1.0f, 0.0f, 600);
                                                    this.m_tweenA.p_Start();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // tween in right
                                    this.m_tweenX = new c_Tween().m_Tween_new(c_Tween.m_Cubic.m_EaseOut, (float) (bb_config.g_AppWidth), 0.0f, 400);
                                    this.m_tweenX.p_Start();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns this so the call can be chained onto the constructor.
        return this;
    }

    /**
     * Types other than 11 and 12 draw nothing.
     */
    public final int p_Render() {
        if (!(this.m_type == 11 || this.m_type == 12)) {
            return 0;
        }
        // fade in / out events render a block to fade from / to
        bb_drawing.g_SetColour(bb_colours.g_cPage);
        // Covers the whole app area in the page colour at the tween's current alpha, so fading
        // this block out reveals the content and fading it in hides the content.
        bb_graphics.g_SetAlpha(this.m_tweenA.p_Value());
        bb_graphics.g_DrawRect(0.0f, 0.0f, (float) bb_config.g_AppWidth, (float) bb_config.g_AppHeight);
        // Resets alpha so that drawing done after this event is not left translucent.
        bb_graphics.g_SetAlpha(1.0f);
        return 0;
    }

    /**
     * Advances the step by one frame. A type with no branch here never sets m_finished in this
     * method, except type 4, which is already finished.
     */
    public final int p_Update4() {
        if (this.m_type == 1) {
            // create webview
            if (bb_webviews.g_webView == null) {
                this.m_finished = true;
            } else {
                // Loading takes two ready updates: the first one requests the content, and a later
                // one shows the view, sets state 2 and finishes. A missing view finishes the event
                // at once.
                if (bb_webviews.g_webView.IsReadyNative()) {
                    if (!this.m_loadingWebview) {
                        this.m_loadingWebview = true;
                        bb_webviews.g_webView.LoadDataFromAppNative(this.m_eventData, "text/html", "utf-8", false);
                    } else {
                        bb_webviews.g_webView.ShowNative();
                        bb_webviews.g_webViewState = 2;
                        this.m_finished = true;
                    }
                }
            }
        } else {
            if (this.m_type == 3) {
                // external url
                if (bb_webviews.g_webView == null) {
                    this.m_finished = true;
                } else {
                    if (bb_webviews.g_webView.IsReadyNative()) {
                        if (!this.m_loadingWebview) {
                            this.m_loadingWebview = true;
                            bb_webviews.g_webView.LoadUrlNative(this.m_eventData, false);
                        } else {
                            bb_webviews.g_webView.ShowNative();
                            bb_webviews.g_webViewState = 2;
                            this.m_finished = true;
                        }
                    }
                }
            } else {
                // The map needs no loading stage: it is marked shown when present, and the event
                // finishes either way.
                if (this.m_type == 13) {
                    // map
                    if (bb_webviews.g_retroWebviewGoogleMapInstance != null) {
                        bb_webviews.g_webViewState = 2;
                        this.m_finished = true;
                    } else {
                        this.m_finished = true;
                    }
                } else {
                    if (this.m_type == 5) {
                        // webview close
                        this.m_finished = true;
                    } else {
                        // Each slide branch steps its tween and finishes on the first update where
                        // the tween is no longer active.
                        if (this.m_type == 7 || this.m_type == 9) {
                            // animate in
                            if (this.m_tweenX != null) {
                                this.m_tweenX.p_Update4();
                                if (!this.m_tweenX.m_isActive) {
                                    this.m_tweenX = null;
                                    this.m_finished = true;
                                }
                            }
                        } else {
                            if (this.m_type == 10) {
                                // animate in
                                if (this.m_tweenX != null) {
                                    this.m_tweenX.p_Update4();
                                    if (!this.m_tweenX.m_isActive) {
                                        this.m_tweenX = null;
                                        this.m_finished = true;
                                    }
                                }
                            } else {
                                if (this.m_type == 6 || this.m_type == 8) {
                                    // animate out
                                    if (this.m_tweenX != null) {
                                        this.m_tweenX.p_Update4();
                                        if (!this.m_tweenX.m_isActive) {
                                            this.m_tweenX = null;
                                            this.m_finished = true;
                                        }
                                    }
                                } else {
                                    // Unlike fade out, fade in keeps m_tweenA after finishing, so
                                    // p_Render still has a value to read.
                                    if (this.m_type == 11) {
                                        // fade in
                                        if (this.m_tweenA != null) {
                                            this.m_tweenA.p_Update4();
                                            if (!this.m_tweenA.m_isActive) {
                                                this.m_finished = true;
                                            }
                                        }
                                    } else {
                                        if (this.m_type == 12) {
                                            // fade out
                                            if (this.m_tweenA != null) {
                                                this.m_tweenA.p_Update4();
                                                if (!this.m_tweenA.m_isActive) {
                                                    this.m_tweenA = null;
                                                    this.m_finished = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns this without setting any field, leaving the defaults in place.
     */
    public final c_Event m_Event_new2() {
        return this;
    }
}
