package com.selbelor.modules.extend.hr;

/**
 * @description: Hr人力接口编码
 */
public class HrInterfaceCodeConstants {

  /** 获取部门信息 */
  public static final String GET_HR_DEPT_DATA = "getHrDeptData";
  /** 获取新增部门信息 */
  public static final String GET_HR_NEW_DEPT_DATA = "getHrNewDeptData";
  /** 编辑部门信息 */
  public static final String GET_HR_EDIT_DEPT_DATA = "getHrEditDeptData";

  /** 获取岗位信息 */
  public static final String GET_HR_STATION_DATA = "getHrStationData";
  /** 获取新增岗位信息 */
  public static final String GET_HR_NEW_STATION_DATA = "getHrNewStationData";
  /** 编辑岗位信息 */
  public static final String GET_HR_EDIT_STATION_DATA = "getHrEditStationData";

  /** 获取员工信息 */
  public static final String GET_HR_EMPLOYEE_DATA = "getHrEmployeeData";
  /** 获取新增员工信息 */
  public static final String GET_HR_NEW_EMPLOYEE_DATA = "getHrNewEmployeeData";
  /** 编辑员工信息 */
  public static final String GET_HR_EDIT_EMPLOYEE_DATA = "getHrEditEmployeeData";
  /** 离职员工信息 */
  public static final String GET_HR_DIMISSION_EMPLOYEE_DATA =
      "getHrDimissionEmployeeData";


}
