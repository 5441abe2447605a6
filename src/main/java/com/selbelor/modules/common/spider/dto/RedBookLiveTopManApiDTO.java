package com.selbelor.modules.common.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 红书主播接口DTO
 */
@Data
public class RedBookLiveTopManApiDTO implements Serializable {

	/**
	 * Fixed serial version for Serializable; changing the fields without bumping it breaks reading
	 * older serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	//页码 默认值：1
	private Integer page = 1;

	//페이지당 항목 수
	private Integer pagesize = 20;

	//排序方式
	private Integer sortType;

	//搜索内容
	private String keyword;

	//主页展示过 : 是否历史合作
	private String firstTag;

	//达人内容品类 一级品类名称
	private List<String> content_first_category;

	//达人内容品类 二级品类名称
	private List<String> content_second_category;

	//达人直播品类 一级品类名称
	private List<String> live_first_category;

	//达人直播品类 二级品类名称
	private List<String> live_second_category;

	//一口价 筛选区间
	private Integer specialPrice;

	//匹配价 筛选区间
	private Integer matchPrice;

	//粉丝数筛选
	private Integer fans;

	//城市
	private String city;

	/**
	 * Copies only page number and page size from the request. Every filter field stays null, and
	 * sortType too; the plain field defaults of 1 and 20 are replaced by whatever the request
	 * holds, even null.
	 */
	public RedBookLiveTopManApiDTO(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
		this.page = topManDto.getPageNo();
		this.pagesize = topManDto.getPageSize();
	}

	/**
	 * Leaves page at 1 and pagesize at 20, with all filters null.
	 */
	public RedBookLiveTopManApiDTO() {
	}
}
