package com.selbelor.modules.industryinfo.entity;

/**
 * 短视频带货
 */
public class TopManResultDetailBodyVideo extends TopManResultDetailBody {

}
