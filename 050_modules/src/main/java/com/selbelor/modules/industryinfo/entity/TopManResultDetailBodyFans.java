package com.selbelor.modules.industryinfo.entity;

/**
 * 粉丝分析
 */
public class TopManResultDetailBodyFans extends TopManResultDetailBody {

}
