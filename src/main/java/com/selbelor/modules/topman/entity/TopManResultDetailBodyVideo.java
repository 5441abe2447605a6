/*
 * Adds no members to TopManResultDetailBody and only gives the video detail body its own type.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;

/**
 * Every field and accessor is inherited from TopManResultDetailBody.
 */
public class TopManResultDetailBodyVideo extends TopManResultDetailBody {
}
