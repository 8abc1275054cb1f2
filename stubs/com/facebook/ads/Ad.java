// Stand-in for the Facebook Audience Network SDK, which no registry here serves: marker type for every ad object.
package com.facebook.ads;

public interface Ad {
}
