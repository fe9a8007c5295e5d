// Stand-in for the Tenor Android core library: a page of trending GIFs; written from this app's callers.
package com.tenor.android.core.response.impl;

public class TrendingGifResponse extends GifsResponse {
}
