/*
 * Subclass of the GSY option builder that adds nothing to it.
 */
package com.dravator.gsyplayer;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class LiveGSYVideoOptionBuilder extends GSYVideoOptionBuilder {
}
