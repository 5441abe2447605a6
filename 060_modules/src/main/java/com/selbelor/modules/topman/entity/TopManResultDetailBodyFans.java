package com.selbelor.modules.topman.entity;

/**
 * Adds no fields; the type alone marks a fans detail body.
 */
public class TopManResultDetailBodyFans extends TopManResultDetailBody {
}
