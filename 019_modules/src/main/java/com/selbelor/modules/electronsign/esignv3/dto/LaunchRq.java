/*
 * Describes, as nested Lombok data classes, the request for launching a signing flow. It holds the
 * documents and attachments, the flow-wide configuration, the initiator, and a list of signers
 * with their sign fields and copiers. The top-level object is assembled through its builder, while
 * nested objects are filled through generated setters, or through the builder for the flow-level
 * notice config. Lombok supplies accessors, equals, hashCode and toString for each class. Some
 * initializers carry defaults, so a new SignFlowConfig already has auto start, auto finish and
 * notice types set.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Builder;
import lombok.Data;

import java.util.List;

@Data
@Builder
public class LaunchRq {

    //待签署文件列表
    //待签署的文档信息
    private List<Doc> docs;
    //附件列表
    //仅允许pdf文档，不支持嵌入式签署
    private List<Doc> attachments;
    //流程配置参数
    private SignFlowConfig signFlowConfig;
    //流程发起方信息，指定企业与员工信息
    //若印章信息为携带,将启用默认印章
    private SignFlowInitiator signFlowInitiator;
    //流程参与方信息
    private List<Signers> signers;

    /**
     * One file reference, used for both the documents to sign and the attachments. neededPwd is a
     * String rather than a boolean, so callers pass the text values "1" or "0" listed in its
     * comment.
     */
    @Data
    public static class Doc {
        //文件ID
        private String fileId;
        //文件名称，必须携带后缀
        private String fileName;
        //是否需要设置查阅密码（1：是，0：否）
        private String neededPwd;
        //文件密码

        private String fileEditPwd;
    }

    /**
     * Field initializers provide the defaults. new SignFlowConfig() gives autoStart true,
     * autoFinish true, and a NoticeConfig with noticeTypes "1,2" and examineNotice null, while
     * every other field starts null. The generated setters can overwrite these defaults, including
     * with null.
     */
    @Data
    public static class SignFlowConfig {
        //流程标题
        private String signFlowTitle;
        //流程到期时间（时间戳）
        private Long signFlowExpireTime;
        //发起时是否自动开启(默认为true)
        private Boolean autoStart = true;
        //签署完成后是否自动完结(默认为true)
        private Boolean autoFinish = true;
        //是否采用强校验的身份校验方式认证签署(默认为)
        private Boolean identityVerify;
        //费用承担配置
        private ChargeConfig chargeConfig;
        //签署配置
        private SignConfig signConfig;
        //通知配置
        private NoticeConfig noticeConfig = NoticeConfig.builder().build();
        //异步回调地址
        private String notifyUrl;
        //签署认证配置项
        private AuthConfig authConfig;
        //完成签署后跳转链接
        private RedirectConfig redirectConfig;


        @Data
        @Builder
        public static class NoticeConfig {
            //通知方式(多个英文逗号分割, 1-短信，2-邮件，3-微信)--仅支持三种通知方式的组合值：120123
            @Builder.Default
            private String noticeTypes = "1,2";
            //签署流程创建成功发送通知(1:不发送,0:发送)
            private String examineNotice;
        }

        /**
         * Flow-level sign settings, distinct from Signers.SignConfig, which has the same simple
         * name but holds per-signer reading time and order.
         */
        @Data
        public static class SignConfig {
            //可用的发起签名端类型(默认为0)
            //1 PC
            //2 移动端
            //0 都可以
            private String availableSignClientTypes;
            //是否显示一键盖章按钮(默认为 true)
            private Boolean showBatchDropSealButton;
        }

        /**
         * Both fields are nullable wrappers, so an unset chargeMode is null rather than zero.
         */
        @Data
        public static class ChargeConfig {
            //费用承担方式(默认：1自费)
            //流程类型是B2C才需要传入,非B2C流程不需要携带。求签署流程个人承担费用
            //1 自费
            //2 对方付费
            private Integer chargeMode;

            //订单类型(多个英文逗号分割)
            //在付费模块所创建的订单类型，若没有对应的订单类型则默认按数量计费
            private String orderType;
        }

        /**
         * Each mode list holds one code per element as a string. All four fields stay null until
         * set.
         */
        @Data
        public static class AuthConfig {
            //印章意愿认证方式(多个英文逗号分割)
            //获取印章意愿时，采用的认证方式 0-无，1-人脸识别，2-运营商三要素  3-银行卡四要素  默认为无
            private List<String> willingnessAuthModes;
            //个人用户可用的签署方式(多个英文逗号分割),
            // 格式如31,33,34,35,不传时默认开放全部签署方式
            //组织机构用户可用签署方式(多个英⽂逗号分割):
            // 格式如 10,11,12,若不传默认开放全部方式
            //仅印章意愿认证方式为IDENTITY_AUTO_SIGN时生效：
            //1 用户自动填充信息姓名 ，运营商，银行卡，接入方携带
            //2 运营商验证网页版 ，⽤⼾跳转⻚⾯签署时打开
            //3 用户银行卡验证网页版 ，⽤户跳转页面签署认证
            //4 用户银行卡验证APP扫码接入 ，⽤⼾扫码下载我司签署APP，APP⾥再认证签署
            //5 用户银行卡验证小程序扫码接入 ，⽤户在微信⾥直接打开我们的小程序认证签署
            //6 APP接入我司合同签署 APP下载我司的签署APP
            //7 小程序接⼊我司合同签署(历史名称，实际支持全部微信类⼩程序)
            //9 app 或小程序接入企业自建小程序  APP 下载我司的签署APP。企业小程序⾥⾯集成我司
            //31 法大大实人认证
            //33 运营商三要素认证
            //34 银行卡四⻬素认证
            //35 支付宝实名认证
            private List<String> psnAvailableAuthModes;
            //仅印章意愿认证方式为IDENTITY_AUTO_SIGN时生效：
            //1 企业微信小程序，企业签署小程序接入
            //2 法大大实人认证
            //3 边锋认证
            //4 纯APP接入
            private List<String> orgAvailableAuthModes;
            //音视频认证模板id

            private String audioVideoTemplateId;
        }

        /**
         * Both values stay null unless set. The 3-15 second range in the comment is not checked by
         * this class.
         */
        @Data
        public static class RedirectConfig {
            //跳转链接
            private String redirectUrl;
            //重定向延迟时间（单位s 区间为3-15），流程完成时候跳转
            private Integer redirectDelayTime;
        }
    }

    /**
     * Names who starts the flow: an organization together with the person acting for it, or a
     * person alone. Both are plain optional fields, and nothing here requires either one.
     */
    @Data
    public static class SignFlowInitiator {

        private OrgInitiator orgInitiator;

        private Transactor psnInitiator;

        @Data
        public static class OrgInitiator {

            private String orgId;

            private Transactor transactor;

        }

        /**
         * Wraps a single person ID. The same type serves both psnInitiator and
         * OrgInitiator.transactor, so both paths identify a person the same way.
         */
        @Data
        public static class Transactor {

            private String psnId;
        }
    }

    /**
     * One participant in the flow. Inside this class the simple names SignConfig and NoticeConfig
     * resolve to the classes nested here, not to those nested in SignFlowConfig.
     */
    @Data
    public static class Signers {
        //签署配置
        private SignConfig signConfig;
        //通知配置
        private NoticeConfig noticeConfig;
        //签署方类型
        //1 个人
        //2 机构
        private Integer signerType;
        //机构用户信息
        private OrgSignerInfo orgSignerInfo;
        //个人用户信息
        private PersonalRq.PsnAuthConfig psnSignerInfo;
        //签署区配置，配置具体签署位置
        private List<SignFields> signFields;
        //抄送人，流程完成之后通知相关人
        private List<Copiers> copiers;

        /**
         * Following the signOrder rule in the comment, signers numbered 1, 1 and 2 work like this:
         * the two with 1 sign together, then the one with 2 signs.
         */
        @Data
        public static class SignConfig {
            //强制阅读时间，不想配置强制阅读的场景，请不要传该字段
            //阅读时间配置，Integer范围，单位 秒
            private Integer forcedReadingTime;
            //签署人签署顺序编号
            //相同编号的签署人同时签署，不同编号根据数值由小到大顺序签署
            private Integer signOrder;
        }

        /**
         * Unlike the flow-level NoticeConfig, this one has no builder and no default, so
         * noticeTypes is null until set.
         */
        @Data
        public static class NoticeConfig {
            //通知类型(多个英文逗号分割):
            //1 短信
            //2 邮箱(未配置邮件时，选中无效)
            //3 微信
            //默认只对主要签署人发送通知，如果需要对其他参与方发送通知（抄送人除外），该字段必传。
            // 若不传默认只对主要签署人发送通知，催签接口只会对⼿机号的⽤户发送催签短信，邮箱不发送
            private String noticeTypes;
        }

        @Data
        public static class OrgSignerInfo {
            //组织机构编号
            private String orgId;
            //组织机构名称
            private String orgName;
            private OrgRq.OrgInfo orgInfo;
            //经办人信息
            //用于网页端/2企业小程序的签署，app也保留兼容用于对齐经办⼈姓名、申请联系⽅式
            private PersonalRq.PsnAuthConfig transactorInfo;
        }

        /**
         * fileId names the document this field is placed on, matching a Doc fileId in the request.
         * signFieldType picks the placement kind, and normalSignFieldConfig holds the settings for
         * manual placement (type 1).
         */
        @Data
        public static class SignFields {

            //待签署的文档ID
            private String fileId;
            //客⼾内部系统对应的唯⼀标识，长度最⼤100，文件范围唯⼀
            private String customBizNum;
            //签署区类型:
            //1 手动签
            //2 关键字
            private Integer signFieldType;
            //手动签-签署区配置
            private NormalSignFieldConfig normalSignFieldConfig;

            /**
             * Per the comments, a set assignedSealId overrides availableSealIds and the other seal
             * choices. A non-empty availableSealIds in turn overrides autoSign, orgSealBizTypes
             * and psnSealStyles. This class stores all of them and does not apply that precedence
             * itself.
             */
            @Data
            public static class NormalSignFieldConfig {
                //是否自由签署，默认为false
                private Boolean freeMode;
                //是否自动签署
                private Boolean autoSign;
                //是否可以移动签署区位置 false 不可以 true可以
                private Boolean movableSignField;
                //指定印章ID，当指定签署印章时，autoSign、orgSealBizTypes、psnSealStyles、availableSealIds将失效
                private String assignedSealId;
                //可选签署印章ID(多个英文逗号分割)，当availableSealIds不为空时，autoSign、orgSealBizTypes、psnSealStyles失效，签章时候可以替换选择签署印章
                private List<String> availableSealIds;
                //机构印章的业务类型(多个英文逗号分割)
                //签章时候按照携带标签的印章的优先级
                //如运维章和普通章都携带，优先出普通章施加
                //若不传。默认用业务印章中的普通印章，各组织结构的定义如下
                //1	普通章
                //2	业务专用章
                //4	人事章
                //7	财务专用章
                private String orgSealBizTypes;
                //是否支持手写签名(多个英文逗号分割)
                //0:手绘
                //1:模板
                private String psnSealStyles;
                //签名大小，0.5 - 2.0
                private Float signFieldSize;
                //签署区样式
                //0:坐标
                //1:骑缝章
                private Integer signFieldStyle;
                //签署区定位
                private SignFieldPosition signFieldPosition;
                //备注签署区配置项
                private RemarkSignFieldConfig remarkSignFieldConfig;
                //签署时间配置
                private SignDateConfig signDateConfig;

                /**
                 * Float coordinates are millimetres, measured right and down. A null dateFormat or
                 * fontSize falls back to the defaults named in the comments, format 4 and size 12.
                 */
                @Data
                public static class SignDateConfig {
                    //时间格式（格式种类如下）
                    //1 yyyy年MM月dd日
                    //2 yyyy.MM.dd
                    //3 yyyy/MM/dd
                    //4 yyyy-MM-dd
                    //默认为4
                    private String dateFormat;
                    //字体大小 7-30
                    //默认为12
                    private Integer fontSize;
                    //是否显示时间（1是，0否，默认1）
                    private Integer showSignDate;
                    //横坐标（mm）向右
                    private Float signDatePositionX;
                    //纵坐标（mm）向下
                    private Float signDatePositionY;

                }

                /**
                 * Has its own SignFieldPosition and movable flag, separate from those of the
                 * enclosing NormalSignFieldConfig. This lets a remark box be placed apart from the
                 * seal.
                 */
                @Data
                public static class RemarkSignFieldConfig {
                    //是否不填默认值，默认为false
                    private Boolean freeMode;
                    //默认的填充内容
                    //1 文本信息
                    //2 当前时间，该选项会将备注信息修改为不可输入与填充
                    private Integer inputType;
                    //ai识别文档，如果该字段的由AI服务识别出文档无该字段则会提示错误，避免使用无效的字段填成标准字段
                    //1 开启
                    //0 不开启
                    //默认不开启
                    private Integer aiCheck;
                    //默认内容填充
                    //当inputType为0时，该字段的值填充进签署区
                    //当inputType为1时，该字段的值填充为备注信息当前系统时间
                    private String remarkContent;
                    //是否可以移动签署区位置
                    private Boolean movableSignField;
                    //备注框字体大小8-30
                    private Integer remarkFontSize;
                    //签署区高度9-180
                    private Float signFieldHeight;
                    //签署区宽度32-360
                    private Float signFieldWidth;
                    //签署区定位
                    private SignFieldPosition signFieldPosition;

                }

                /**
                 * Shared by the seal field and the remark box. positionPage is a String so it can
                 * hold either a page number such as "2" or the word "all".
                 */
                @Data
                public static class SignFieldPosition {
                    //跨线页模式
                    //只有当signFieldDistributeMode传2-跨页模式时候有用
                    //第一页"first_page",最后一页"last_page"
                    private String acrossPageMode;
                    //签署区所在页码
                    //比如,1,2,3或者全部"all",只有当signFieldStyle为签署区时候起效
                    private String positionPage;
                    //横坐标（mm）向右
                    private Float positionX;
                    //纵坐标（mm）向下
                    private Float positionY;
                }
            }

        }

        /**
         * Organization and person copier info are independent fields; either, both or neither may
         * be set.
         */
        @Data
        public static class Copiers {
            //抄送人信息
            private Org copierOrgInfo;
            //抄送人信息
            private Psn copierPsnInfo;

            @Data
            public static class Org {
                //代收机构信息 公司写全称
                private String orgName;
                //机构ID
                private String orgId;
            }

            /**
             * Has the same two fields as Org, so organization and person copier entries carry
             * identical data.
             */
            @Data
            public static class Psn {
                //代收机构信息 公司写全称
                private String orgName;
                //机构ID
                private String orgId;
            }

        }


    }
}
