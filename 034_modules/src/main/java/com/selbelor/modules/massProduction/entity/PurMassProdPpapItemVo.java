package com.selbelor.modules.massProduction.entity;

import com.selbelor.common.validator.SrmLength;
import lombok.Data;

/**
 * 量产批准ppapvo
 */
@Data
public class PurMassProdPpapItemVo{


	/**PPAP文件类型*/
    @SrmLength(max = 100)
	private String ppapDocType;
	/**文件名称*/
    @SrmLength(max = 100)
	private String ppapDocName;
	/**是否必填*/
    @SrmLength(max = 100)
	private String whetherMust;
	/**备注*/
    @SrmLength(max = 1000)
	private String remark;
	/**附件id*/
    @SrmLength(max = 100)
	private String fileId;

}
