/*
 * Turns the filter selections of a talent search into conditions on a MyBatis-Plus QueryWrapper
 * over PurchaseTalentHead. Each filter is a list field of dictionary entries. initQueryWrapper
 * walks the declared fields by reflection and keeps only those that carry PurchaseTalentFieldMark
 * and hold a non-null list. For each one it reads from the mark which PurchaseTalentHead getter
 * the entries filter on, and lets every entry add its condition, with check-box and
 * diversification entries handled specially. The caller builds the wrapper and passes it in; this
 * object only appends to it.
 */
package com.selbelor.modules.enterprisetalent.common.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.lang.reflect.Field;
import java.util.List;

/**
 *
 * @description:    包含筛选条件的具体属性字段
 */
@Data
public class ScreenItem {

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.goods_category)
      @ApiModelProperty(value = "带货品类")
      private List<PurchaseTalentDictModelGroup.CheckBoxDic<PurchaseTalentHead>> dhpl;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.fans_num)
      @ApiModelProperty(value = "粉丝量")
      private List<PurchaseTalentDictModelGroup.ScopeDic<PurchaseTalentHead>> fsl;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.quote_of_video)
      @ApiModelProperty(value = "达人报价视频1条")
      private List<PurchaseTalentDictModelGroup.ScopeDic<PurchaseTalentHead>> drvbj;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.quote_of_live)
      @ApiModelProperty(value = "达人报价直播1小时")
      private List<PurchaseTalentDictModelGroup.ScopeDic<PurchaseTalentHead>> drzbj;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.goods_price_avg)
      @ApiModelProperty(value = "平均销售额")
      private List<PurchaseTalentDictModelGroup.ScopeDic<PurchaseTalentHead>> pjxse;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.goods_price_avg)
      @ApiModelProperty(value = "平均带货商品价格")
      private List<PurchaseTalentDictModelGroup.ScopeDic<PurchaseTalentHead>> dhspjg;

      @PurchaseTalentFieldMark(field = PurchaseTalentFieldMark.PurchaseTalentField.goods_wom)
      @ApiModelProperty(value = "带货口碑")
      private List<PurchaseTalentDictModelGroup.KeywordDic<PurchaseTalentHead>> dhkb;

      /**
       * The mark names no field, so the column is the annotation's default; entries here are
       * diversification entries, whose titles may select an extra condition.
       */
      @PurchaseTalentFieldMark
      private List<PurchaseTalentDictModelGroup.DiversificationDic<PurchaseTalentHead>> qtsx;

      /**
       * Has no PurchaseTalentFieldMark, so initQueryWrapper skips it and selections here never
       * reach the query.
       */
      private List<PurchaseTalentDictModelGroup.PullDownDic<PurchaseTalentHead>> TestPullDown;

      /**
       * Appends conditions to the given wrapper for each marked, non-null filter list; the checked
       * exception comes from the reflective field read.
       */
      public void initQueryWrapper(QueryWrapper<PurchaseTalentHead> queryWrapper) throws IllegalAccessException {
            Class<? extends ScreenItem> clazz = this.getClass();
            // Only fields declared on the runtime class are listed; fields inherited from a
            // superclass are not.
            Field[] declaredFields = clazz.getDeclaredFields();
            for (Field field : declaredFields) {
                  PurchaseTalentFieldMark annotation = field.getAnnotation(PurchaseTalentFieldMark.class);
                  if (annotation == null) {continue;}
                  Object fieldValue = field.get(this);
                  // A null list means the filter was not sent; an empty list just runs the inner
                  // loop zero times and adds nothing.
                  if (fieldValue == null) { continue;}
                  field.setAccessible(true);
                  PurchaseTalentFieldMark.PurchaseTalentField annotationValue = annotation.field();
                  SFunction<PurchaseTalentHead, ?> topManBeanSFunction = annotationValue.getsFunction();
                  // Unchecked cast: every marked field is a List of PurchaseTalentDictModelGroup
                  // subtypes, so all entries are handled through the common base type.
                  List<PurchaseTalentDictModelGroup<PurchaseTalentHead>> PurchaseTalentDictModelGroups = (List<PurchaseTalentDictModelGroup<PurchaseTalentHead>>) fieldValue;
                  // Reset for each field, so check-box values of one filter never join those of
                  // another.
                  List<Object> checkBoxBean= null;
                  for (PurchaseTalentDictModelGroup<PurchaseTalentHead> bean : PurchaseTalentDictModelGroups) {
                        if (bean instanceof PurchaseTalentDictModelGroup.CheckBoxDic) {
                              if (checkBoxBean == null) {
                                    // The first check-box entry calls the wrapper and gets back a
                                    // value list; later entries only add their value to it, e.g.
                                    // with categories A, B and C ticked, A's call yields the list
                                    // and B and C are appended, so the wrapper is called once, not
                                    // three times.
                                    checkBoxBean = bean.initQueryWrapperForCheckBox(queryWrapper,topManBeanSFunction);
                              } else {
                                    checkBoxBean.add(bean.getValue());
                              }
                              // Check-box entries skip the generic initQueryWrapper call below.
                              continue;
                        } else if (bean instanceof PurchaseTalentDictModelGroup.DiversificationDic){
                              // A title that matches no DiversificationMethod adds no extra
                              // condition; matched or not, the entry still falls through to the
                              // generic initQueryWrapper call.
                              PurchaseTalentFieldMark.DiversificationMethod method = PurchaseTalentFieldMark.DiversificationMethod.getMethod(bean.getTitle());
                              if (method != null) {
                                    bean.initQueryWrapperOfDiv(method.getInitMethod(),queryWrapper);
                              }
                        }

                        bean.initQueryWrapper(queryWrapper,topManBeanSFunction);
                  }
            }
      }

}
