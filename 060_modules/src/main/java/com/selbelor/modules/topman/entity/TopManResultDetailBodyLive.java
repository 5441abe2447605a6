package com.selbelor.modules.topman.entity;

/**
 * Adds no fields; the type alone marks a live detail body.
 */
public class TopManResultDetailBodyLive extends TopManResultDetailBody {
}
