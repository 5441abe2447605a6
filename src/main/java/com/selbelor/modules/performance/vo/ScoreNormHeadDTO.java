/*
 * Describes the header of one scoring norm: its full score, the role that scores it and the column
 * it maps to. Each field carries a FieldDescribe label. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and the chained setters return this, so calls can be strung
 * together.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class ScoreNormHeadDTO {
    private static final long serialVersionUID = 1L;
    @FieldDescribe(name = "id")
    private String id;
    @FieldDescribe(name = "指标类型")
    private String normType;
    @FieldDescribe(name = "指标名称")
    private String normName;
    @FieldDescribe(name = "指标编码")
    private String normNumber;
    @FieldDescribe(name = "指标满分")
    private BigDecimal fullScore;
    /**
     * 评分角色名称
     */
    @FieldDescribe(name = "评分角色名称")
    private String fbk1;
    /**
     * 评分角色编码
     */
    @FieldDescribe(name = "评分角色编码")
    private String fbk2;
    /**
     * 对应字段
     */
    @FieldDescribe(name = "对应字段")
    private String fbkCol;
    /**
     * 是否可以评分
     */
    @FieldDescribe(name = "是否可以评分")
    private boolean canScorer = false;
}
