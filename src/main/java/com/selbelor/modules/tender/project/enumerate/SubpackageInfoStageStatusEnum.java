/*
 * Lists the subpackage stage codes "0" to "8". Each constant pairs its string code with a Chinese
 * stage name and a text describing the range of subpackage status numbers it covers. The shown
 * code keeps these ranges only as text and never evaluates them.
 */
package com.selbelor.modules.tender.project.enumerate;

public enum SubpackageInfoStageStatusEnum {

  NEW("0", "新建", "分包状态<1050"),
  ENABLE("1", "生效", "分包状态=1050"),
  BIDDING("2", "招标中", "1050<分包状态<4000"),
  OPEN_BID_ED("3", "开标中", "4010≤分包状态≤4060 || 4410≤分包状态≤4060"),
  EVA_BIDDING("4", "评标中", "4060<分包状态<4410 ||  4460<分包状态≤4530"),
  CONFIRM_ING("5", "定标中", "5000≤分包状态<5370"),
  CONFIRM_ED("6", "已定标", "5370≤分包状态≤5380"),
  BID_FAILURE("7", "招标终止", "分包状态=6210"),
  NEW_ROUND("8", "重新招标", "分包状态=6220"),

  ;

  /**
   * Arguments come in the order code, stage name, range text; all three are final and read only
   * through the getters.
   */
  SubpackageInfoStageStatusEnum(String status, String stageName,String desc) {
    this.status = status;
    this.stageName = stageName;
    this.desc = desc;
  }
  private final String status;
  private final String stageName;
  private final String desc;

  public String getStatus() {
    return status;
  }

  public String getStageName() {
    return stageName;
  }

  public String getDesc() {
    return desc;
  }
}
