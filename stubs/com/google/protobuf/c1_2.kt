// Stand-in: the sticky-ad holder that the shipped build merged into this renamed library class. The
// screens keep one per screen (the results screen's `settings`, the observers' `stickyAd`); its
// placing call `c(StickyAdView, section, context, …)` waits on the ad view com.nordetor.ads.StickyAdView.
package com.google.protobuf

class c1_2
