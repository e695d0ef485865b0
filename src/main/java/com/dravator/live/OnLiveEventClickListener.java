package com.dravator.live;

/**
 * What a live detail screen hands on to the app: pictures, share, login and the user.
 */
public interface OnLiveEventClickListener {

    /**
     * @param imgs     the report's full-size pictures
     * @param position index of the tapped picture in imgs
     */
    void onAtlasPictureClick(String[] imgs, int position);

    void onShareClick();

    /**
     * A like or a comment needs a user and none is known.
     */
    void goToLoginActivity();

    /**
     * Fills mLiveUser of the detail screen when the app has a logged-in user.
     */
    void loadUserInfo();
}
