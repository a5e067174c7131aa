// Stand-in for the Play in-app review info.
package com.google.android.play.core.review;

public class ReviewInfo {
}
