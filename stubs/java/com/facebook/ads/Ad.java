// Stand-in for the Facebook ads library: an ad.
package com.facebook.ads;

public interface Ad {}
