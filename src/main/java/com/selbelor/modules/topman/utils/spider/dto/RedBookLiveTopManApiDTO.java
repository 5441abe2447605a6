/*
 * Holds the query for a RedBook live creator search: page and page size, plus optional filters for
 * sort order, keyword, main category, special-price hosts, price-matched hosts, fan tier and city.
 * The request constructor copies only the paging values from a generic post request, and every
 * filter stays null until set. Equality, hash code and string form cover all nine fields. Each
 * field is compared by value, and null matches only null.
 */
package com.selbelor.modules.topman.utils.spider.dto;

import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;

import java.io.Serializable;

/**
 * 小红书 参数
 */ 
public class RedBookLiveTopManApiDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The no-argument constructor keeps these defaults of page 1 with 20 rows; the request
     * constructor overwrites both.
     */
    private Integer page = 1;                // 第几页数据
    private Integer pageSize = 20;            // 每页大小
    /**
     * The filter codes are kept as raw integers, and this class does not check their range.
     */
    private Integer sortType;                // 排序方式
    private String keyword;            // 关键词
    private String firstTag;          // 主营类目
    private Integer specialPrice;        // 特价主播
    private Integer matchPrice;        // 匹配价格的主播类型
    private Integer fans;                // 主播粉丝数档位
    private String city;              // 城市

    /**
     * Only pageNo and pageSize are read from the request; its RedBookTopManDTO payload is not used
     * here, so filters must be set afterwards.
     */
    public RedBookLiveTopManApiDTO(SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // 页码
        this.page=topManDto.getPageNo();
        this.pageSize=topManDto.getPageSize();
    }
    public RedBookLiveTopManApiDTO() {
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getSortType() {
        return sortType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getFirstTag() {
        return firstTag;
    }

    public Integer getSpecialPrice() {
        return specialPrice;
    }

    public Integer getMatchPrice() {
        return matchPrice;
    }

    public Integer getFans() {
        return fans;
    }

    public String getCity() {
        return city;
    }

    public void setPage(final Integer page) {
        this.page = page;
    }

    public void setPageSize(final Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(final Integer sortType) {
        this.sortType = sortType;
    }

    public void setKeyword(final String keyword) {
        this.keyword = keyword;
    }

    public void setFirstTag(final String firstTag) {
        this.firstTag = firstTag;
    }

    public void setSpecialPrice(final Integer specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setMatchPrice(final Integer matchPrice) {
        this.matchPrice = matchPrice;
    }

    public void setFans(final Integer fans) {
        this.fans = fans;
    }

    public void setCity(final String city) {
        this.city = city;
    }



    /**
     * Two objects are equal only when the other accepts this one through canEqual and every field
     * matches. The Integer fields are compared before the String ones, which changes only where
     * the check stops, not the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RedBookLiveTopManApiDTO)) return false;
        final RedBookLiveTopManApiDTO other = (RedBookLiveTopManApiDTO) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject this type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$page = this.getPage();
        final Object other$page = other.getPage();
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        final Object this$pageSize = this.getPageSize();
        final Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        final Object this$sortType = this.getSortType();
        final Object other$sortType = other.getSortType();
        if (this$sortType == null ? other$sortType != null : !this$sortType.equals(other$sortType)) return false;
        final Object this$specialPrice = this.getSpecialPrice();
        final Object other$specialPrice = other.getSpecialPrice();
        if (this$specialPrice == null ? other$specialPrice != null : !this$specialPrice.equals(other$specialPrice))
            return false;
        final Object this$matchPrice = this.getMatchPrice();
        final Object other$matchPrice = other.getMatchPrice();
        if (this$matchPrice == null ? other$matchPrice != null : !this$matchPrice.equals(other$matchPrice))
            return false;
        final Object this$fans = this.getFans();
        final Object other$fans = other.getFans();
        if (this$fans == null ? other$fans != null : !this$fans.equals(other$fans)) return false;
        final Object this$keyword = this.getKeyword();
        final Object other$keyword = other.getKeyword();
        if (this$keyword == null ? other$keyword != null : !this$keyword.equals(other$keyword)) return false;
        final Object this$firstTag = this.getFirstTag();
        final Object other$firstTag = other.getFirstTag();
        if (this$firstTag == null ? other$firstTag != null : !this$firstTag.equals(other$firstTag)) return false;
        final Object this$city = this.getCity();
        final Object other$city = other.getCity();
        if (this$city == null ? other$city != null : !this$city.equals(other$city)) return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this method to refuse equality with plain
     * instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RedBookLiveTopManApiDTO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, or plus 43 when it is null, in the same
        // order as equals. For example, the defaults page 1 and pageSize 20 give 1*59+1=60, then
        // 60*59+20=3560, and a null sortType then gives 3560*59+43=210083. The int arithmetic
        // wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        final Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        final Object $sortType = this.getSortType();
        result = result * PRIME + ($sortType == null ? 43 : $sortType.hashCode());
        final Object $specialPrice = this.getSpecialPrice();
        result = result * PRIME + ($specialPrice == null ? 43 : $specialPrice.hashCode());
        final Object $matchPrice = this.getMatchPrice();
        result = result * PRIME + ($matchPrice == null ? 43 : $matchPrice.hashCode());
        final Object $fans = this.getFans();
        result = result * PRIME + ($fans == null ? 43 : $fans.hashCode());
        final Object $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final Object $firstTag = this.getFirstTag();
        result = result * PRIME + ($firstTag == null ? 43 : $firstTag.hashCode());
        final Object $city = this.getCity();
        result = result * PRIME + ($city == null ? 43 : $city.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, which differs from the order in equals and hashCode,
        // and a null field prints as "null".
        return "RedBookLiveTopManApiDTO(page=" + this.getPage() + ", pageSize=" + this.getPageSize() + ", sortType=" + this.getSortType() + ", keyword=" + this.getKeyword() + ", firstTag=" + this.getFirstTag() + ", specialPrice=" + this.getSpecialPrice() + ", matchPrice=" + this.getMatchPrice() + ", fans=" + this.getFans() + ", city=" + this.getCity() + ")";
    }
}
