/*
 * Holds the filter values of a store list query. Lombok's @Data with @Accessors(chain = true)
 * generates getters plus setters that return this, so calls chain. @EqualsAndHashCode(callSuper =
 * false) compares only the eight fields declared here and ignores any state inherited from
 * BaseEntity.
 */
package com.selbelor.modules.store.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 查询店铺清单
 */

@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class StoreHeadQueryDTO extends BaseEntity {

	/**
	 * Fixed at 1 for Java serialization. goodsLive and goodsVideo are Boolean objects, so an unset
	 * flag is null, and the generated equals treats null as different from false.
	 */
	private static final long serialVersionUID = 1L;


	/**
     * 带货分类
     */
    @FieldDescribe(name = "带货分类")
	private String storeCategory;
	
	/**
     * 商家体验分
     */
    @FieldDescribe(name = "商家体验分")
	private String storeExperienceNum;
	
	/**
     * 关联达人
     */
    @FieldDescribe(name = "关联达人")
	private String storeTopmanNum;
	
	/**
     * 关联视频
     */
    @FieldDescribe(name = "关联视频")
	private String storeVideosNum;
	
	/**
     * 销售额
     */
    @FieldDescribe(name = "销售额")
	private String storeSalesAmount;
	
	/**
     * 直播带货
     */
    @FieldDescribe(name = "直播带货")
	private Boolean goodsLive;
	
	/**
     * 视频带货
     */
    @FieldDescribe(name = "视频带货")
	private Boolean goodsVideo;
	
	/**
     * 时间选择
     */
    @FieldDescribe(name = "时间选择")
	private String timeSelect;

}
