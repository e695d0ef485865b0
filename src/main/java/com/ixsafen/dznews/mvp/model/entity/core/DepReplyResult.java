package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * The department's reply block of a question detail. Nothing reads its fields, so none are kept.
 */
public class DepReplyResult {
}
