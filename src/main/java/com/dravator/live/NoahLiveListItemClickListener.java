package com.dravator.live;

/**
 * Told which live entry of the list was tapped; the app opens the entry's detail screen.
 */
public interface NoahLiveListItemClickListener {

    void onListItemClick(long id);
}
