package com.selbelor.modules.oa.api.dto;

import lombok.Data;

/**
 * OA对接流程中，OA起单数据
 */
@Data
public class OaRequestMainDataDTO {
	/**
	 * Integer fields are boxed, so any of them may be left null when the OA form does not need
	 * that value.
	 */
	private Integer sqr;//申请人 OA-hrmResource 表 用户id
	private Integer szbm;//所属部门
	private String pcurl;//电脑端地址
	private String appurl;//移动端地址
	private Integer xjywmk;//是否小金属项目
	private String cesh;//场景 合同则传 采购合同, 源码传 源码, 资料传 资料, 其他传 其他
	private String cwbpsh;//是否需要财务经法审核 独立传 独立, 其他传 其他, 集团传 集团
	private String gylzj;
	private String zjl;
	private String sfgylsp;//是否需要 gylzj 审批
	private String sfzjlsp;//是否需要 zjl 审批
	private String cgzc;//四级课题ID
}
