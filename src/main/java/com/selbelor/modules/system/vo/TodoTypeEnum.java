package com.selbelor.modules.system.vo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("all")
public enum TodoTypeEnum {

	/**
	 * 达人触达
	 */
	TOUCH("达人触达", "/mcn/brandPromotionSynergy/InformationBase/topmanMsg/im/indexList", "单据状态", "检查中、评估中", "采购商", 1,  Arrays.asList(
					new TodoStatusVO("全部达人", "0", "TOUCH_ALL"),
					new TodoStatusVO("我的达人", "0", "TOUCH_MY")
					),"TOUCH"),

	/**
	 * 达人合作
	 */
	COOPERATION("达人合作", "/mcn/brandPromotionSynergy/promoteCooperativeManagement/TalentCooperationManage/indexList", "单据状态", "检查中、评估中", "采购商", 2,  Arrays.asList(
					new TodoStatusVO("新建", "0", "COOL_NEW"),
					new TodoStatusVO("进行中", "0", "COOL_ING")
		),"COOL"),

	/**
	 * 企业资源
	 */
	ENTERPRISE("企业资源", "/mcn/brandPromotionSynergy/resourceBase/enterpriseTalent/indexList", "单据状态", "检查中、评估中", "采购商", 3,  Arrays.asList(
					new TodoStatusVO("达人", "0", "ORG_TOPMAN"),
					new TodoStatusVO("机构", "0", "ORG_ORG")
		),"ORG"),

	/**
	 * 企业店铺
	 */
	SHOP("企业店铺", "/mcn/brandPromotionSynergy/enterpriseStore/StoreManagement/indexList", "单据状态", "检查中、评估中", "采购商", 4,  Arrays.asList(
					new TodoStatusVO("授权店铺", "0", "SHOP_AUTH"),
					new TodoStatusVO("监控店铺", "0", "SHOP_ADMIN")
		),"SHOP"),

	/**
	 * 选品广场
	 */
	SQUARE("选品广场", "/mcn/brandPromotionSynergy/promotionAlliance/selectionSquare/indexPage", "单据状态", "检查中、评估中", "采购商", 5,  Arrays.asList(
					new TodoStatusVO("上架商品", "0", "SQUARE_PUT"),
					new TodoStatusVO("关联达人", "0", "SQUARE_RELATION")
		),"SQUARE"),

	/**
	 * 合作管理
	 */
	COLL("合作管理", "/mcn/serviceTogether/promoteCooperation/cooperationManagement", "单据状态", "检查中、评估中", "采购商", 6,  Arrays.asList(
					new TodoStatusVO("进行中", "0", "COOL_MANAGER_ING"),
					new TodoStatusVO("已完成", "0", "COOL_MANAGER_COMPLETE")
		),"COOL_MANAGER");

	/**
	 * 模块名称
	 */
	String moduleName;
	/**
	 * 模块url
	 */
	String url;
	/**
	 * 状态
	 */
	String status;

	/**
	 * 判定字段
	 */
	String judgeField;

	/**
	 * 账户类型
	 */
	String accountType;

	/**
	 * 排序
	 */
	int sort;

	/**
	 * 状态集合
	 */
	List<TodoStatusVO> statusList;

	/**
	 * 编码
	 */
	String code;


	/**
	 * Parameters are ordered differently from the fields: the third is judgeField and the fourth
	 * is status, so in every constant "单据状态" goes to judgeField and "检查中、评估中" to status.
	 */
	TodoTypeEnum(final String moduleName, final String url, final String judgeField, final String status, final String accountType, final int sort, final List<TodoStatusVO> statusList,final String code) {
		this.moduleName = moduleName;
		this.url = url;
		this.status = status;
		this.judgeField = judgeField;
		this.accountType = accountType;
		this.sort = sort;
		this.statusList = statusList;
		this.code=code;

	}

	/**
	 * values() keeps declaration order, so the first url is TOUCH's and the last is COLL's; a new
	 * list is built on each call.
	 */
	public static List<String> getAllTodoTypeList(){
		final List<String> todoTypeList = new ArrayList<>();
		for (final TodoTypeEnum todoTypeEnum : TodoTypeEnum.values()){
			todoTypeList.add(todoTypeEnum.getUrl());
		}
		return todoTypeList;
	}

	/**
	 * A linear, case-sensitive exact match that returns null when no url matches; a null argument
	 * throws NullPointerException because equals is called on it.
	 */
	public static TodoTypeEnum getByUrl(final String url){
		for (final TodoTypeEnum todoTypeEnum : TodoTypeEnum.values()){
			if (url.equals(todoTypeEnum.getUrl())){
				return todoTypeEnum;
			}
		}
		return null;
	}

	public String getModuleName() {
		return this.moduleName;
	}

	public String getUrl() {
		return this.url;
	}

	public String getStatus() {
		return this.status;
	}

	public String getAccountType() {
		return this.accountType;
	}

	/**
	 * The sort numbers run 1 to 6 in declaration order.
	 */
	public int getSort() {
		return this.sort;
	}

	public List<TodoStatusVO> getStatusList() {
		return this.statusList;
	}

	public String getCode() {
		return this.code;
	}
}
