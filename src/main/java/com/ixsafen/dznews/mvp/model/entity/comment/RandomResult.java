package com.ixsafen.dznews.mvp.model.entity.comment;

import java.util.List;

/**
 * The pool of values for the "random" request header.
 */
public class RandomResult {

    public List<String> randomArray;
}
