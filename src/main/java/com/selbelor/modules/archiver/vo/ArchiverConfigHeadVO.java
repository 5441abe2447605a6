/*
 * Extends the knowledge-base header entity with the list of its extension attribute rows, so a
 * header and its items travel together as one object.
 */
package com.selbelor.modules.archiver.vo;

import com.selbelor.modules.archiver.entity.ArchiverConfigHead;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 档案知识库维护表VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ArchiverConfigHeadVO extends ArchiverConfigHead {

	/**
	 * Fixed serial version id; changing it breaks reading back instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	
    /**档案知识库扩展属性行表*/
    private List<ArchiverConfigItem> archiverConfigItemList;

}
