/*
 * Holds the metadata for one business attachment: relation, head and line ids, business and file
 * type, uploader, path, size, send and receive flags, and validity dates. Only the path of the
 * file is kept here, not the file itself. Lombok generates getters, chainable setters that return
 * this, toString, and equals/hashCode that skip BaseDTO state because callSuper is false. Several
 * @Dict conditions embed other fields through ${...} placeholders, so uploadSubAccount's condition
 * needs uploadElsAccount set as well. @JSONField gives all three Date fields the same yyyy-MM-dd
 * HH:mm:ss text form for fastjson.
 */
package com.selbelor.modules.extend.api.common.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 附件信息表 接口传输类
 * 业务相关附件 --- 不存文件本身 只存路径
 *
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonAttachmentDTO extends BaseDTO {

    /**
     * Fixed at 1L so that, under Java serialization, instances written before a field change still
     * match the stream identifier; changing this value makes older serialized data fail to read
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联Id
     * sourceId + highRiskName 业务menuId + highRiskCode 不同业务模块相关附件
     */
    private String relationId;

    /**
     * 头表id
     * 如Pr中的一次询价管理
     */
    private String headId;

    /**
     * 行表id <br/>
     * 中标通知书、价格谈判结果表、合同如果是指定整单的这里不关联行
     *
     */
    private String itemNumber;

    /**
     * 业务类型
     * 中标通知书、价格谈判结果表、开标、采购方案、采购数据导入、一次询价、竞价供应商、价格谈判、澄清、
     * 提出项目、项目审批【大标类型】、采购申请单、合同签订、索赔
     */
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 业务菜单路由地址
     * 当itemNumber有值时通过该路由跳转详情. itemNumber为空时跳转对应头表
     *
     */
    private String actionRoutePath;

    /**
     * 单据Id
     * 调用业务端提供的接口获取单据信息 eg：提出项目 Id【S00010001】 、 Id【1002】
     */
    private String sourceNumber;

    /**
     * 工厂
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     * 需求部门
     */
    private String sourceId;

    /**
     * 文件类型 根据数据字典维护 <br/>
     * 若itemId为空 且 到了行的格式 业务方存在多个附件是允许3
     * 跟当前节点有关的附件 比如临时增加的附件供应商后期根据此类型标识负责删除
     * (招标发布--->0 清标中--->(1) 开标报价--->(2) 澄清中--->(3) 答疑补遗--->(4) 合同签订--->(5,6))
     */
    @Dict(dicCode = "srmFileType")
    private String fileType;

    /**
     * 上传人公司
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
    private String uploadElsAccount;

    /**
     * 上传者
     */
    @Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    private String uploadSubAccount;

    /**
     * 上传时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;

    /**
     * 文档名
     */
    private String fileName;

    /**
     * 文件流路径
     */
    private String filePath;

    /**
     * 文件大小
     */
    private String fileSize;

    /**
     * 发送状态(1:发送 其他:不发送)
     */
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**
     * 接收状态(1:接收 其他:不接收)
     */
    @Dict(dicCode = "yn")
    private String receiveStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * 资源类型 ELS云扩展
     */
    @Dict(dicCode = "fileSourceType")
    private String sourceType;

    /**
     * 物料编码
     * 通过itemId获取四个编码
     */
    private String materialNumber;

    /**
     * 物料名称
     */
    private String materialName;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    /**
     * Because equals and hashCode cover every field of this class, a difference in any of the ten
     * slots makes two otherwise equal attachments unequal.
     */
    private String fbk10;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 操作类型
     *
     */
    private String saveType;

    /**
     *
     * 协议分类(字典 采购合同填数值，框架填协议)
     */
    @Dict(dicCode = "protocolType")
    private String protocolType;

    /**
     * 生效日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date effectiveDate;

    /**
     *
     * 失效日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date expiryDate;

    /**
     * 商机来源类型、采购申请来源类型、询价单来源类型、竞价来源类型（SOURCE_TYPE）
     */
    private String sourceOptType;

    /**
     * 上传类型 - 是否合同
     * 0：否 1：是
     */
    private String uploadType;

}
