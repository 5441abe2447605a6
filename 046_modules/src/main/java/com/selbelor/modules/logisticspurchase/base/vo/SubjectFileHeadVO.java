/*
 * Extends the subject file head entity with its row items, so a head and its line list can be read
 * or written as one object. Lombok's all-args constructor takes only that list, because it covers
 * just the fields declared here.
 */
package com.selbelor.modules.logisticspurchase.base.vo;

import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 主题文件头表
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SubjectFileHeadVO extends SubjectFileHead {

 /**
  * A static field, so Lombok skips it in the generated constructors and accessors.
  */
 private static final long serialVersionUID = 1L;

 	//主题文件行表
 	private List<SubjectFileItem> subjectFileItemList;
}
