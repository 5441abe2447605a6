/*
 * Empty TopManResultDetailBody subclass; adds no fields, only a distinct type.
 */
package com.selbelor.modules.topman.entity;

import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;

public class TopManResultDetailBodyFans extends TopManResultDetailBody {
}
