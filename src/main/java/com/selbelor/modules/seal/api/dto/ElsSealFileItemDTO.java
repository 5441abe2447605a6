package com.selbelor.modules.seal.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 申请印章子表
 */
@Data
@Accessors(chain = true)
@ReadConfig(ReadConfigType.ITEM)
public class ElsSealFileItemDTO extends BaseDTO {
	/**
	 * Fixed serial version so serialized forms stay compatible while fields are added; bump it
	 * only when an incompatible change is intended.
	 */
	private static final long serialVersionUID = 1L;

	/**文档主表ID*/
	private Object documentId;
	/**文档ID*/
	private Object documentItemId;
	/**文档父节点ID*/
	private Object documentParentId;
	/**文档关联ID*/
	private String relationId;
	/**文件上传任务号*/
	private String headId;
	/**申请编号*/
	private String stampNo;
	/**序号*/
	private String itemNumber;
	/**类型*/
	private String itemType;
	/**文件名称*/
	private String fileName;
	/**文件路径*/
	private String filePath;
	/**文件大小*/
	private String fileSize;
	/**印章*/
	private String seal;
	/**印章类型*/
	private String sealType;
	/**盖章份数*/
	private Integer totalNum;
	/**附件*/
	private String attachment;
	/**申请部门*/
	@Dict(dicCode = "srmSealDept")
	private String applyDept;
	/**申请部门ID*/
	private String applyDeptId;
	/**备注*/
	private String remarks;
	/**创建人ID*/
	private String createById;
	/**修改人ID*/
	private String updateById;
	/**扩展字段1*/
	private String fbk1;
	/**扩展字段2*/
	private String fbk2;
	/**扩展字段3*/
	private String fbk3;
	/**扩展字段4*/
	private String fbk4;
	/**扩展字段5*/
	private String fbk5;
	/**扩展字段6*/
	private String fbk6;
	/**扩展字段7*/
	private String fbk7;
	/**扩展字段8*/
	private String fbk8;
	/**扩展字段9*/
	private String fbk9;
	/**扩展字段10*/
	private String fbk10;
}
