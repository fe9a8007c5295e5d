// Stand-in for the Tenor Android core library: named by this app's CustomIApiClient only, so it holds nothing.
package com.tenor.android.core.response.impl;

public class AnonIdResponse {
}
