/*
 * Holds one interface call log record as 23 mutable fields. Callers fill them through chained
 * setters and read them through plain getters, with no validation or defaulting in between.
 * Equality and hashing both read the same 23 getter values in the same order, so two instances
 * built from the same values compare equal and hash alike. A null field only ever matches another
 * null field. The text form prints every field by name, including the input, output and resend
 * payloads in full, so it can be as long as all of them put together.
 */
package com.selbelor.modules.message.api.dto;

/**
 * Plain carrier for one interface call log record, with chained setters and value-based equals and
 * hashCode over all 23 fields. A new field has to be added to toString, equals and hashCode by
 * hand, or two records differing only in that field will compare equal.
 */
public class InterfaceLogInfoDTO {
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private String id;
    /**
     * els账号
     */
    private String elsAccount;
    /**
     * 日志id
     */
    private String logInfoId;

    /**
     * Stored, compared and hashed exactly like the neighbouring fields; it is fourth in the order
     * that toString, equals and hashCode walk.
     */
    private String appId;
    /**
     * 接口应用名称
     */
    private String appName;
    /**
     * 接口编码
     */
    private String interfaceCode;
    /**
     * 接口名称
     */
    private String interfaceName;
    /**
     * 接口版本
     */
    private String interfaceVersion;
    /**
     * 接口状态
     */
    private String interfaceStatus;
    /**
     * 接口模式
     */
    private String interfaceMode;
    /**
     * 日志类型
     */
    private String logType;
    /**
     * 重发参数是否过大
     */
    private String heavyToSend;
    /**
     * 调用耗时
     */
    private String elapsedTime;
    /**
     * 重发次数
     */
    private Integer resendNumber;
    /**
     * 上次重发时间
     */
    private String lastResendTime;
    /**
     * 入参
     */
    private String inputParameter;
    /**
     * 出参
     */
    private String outputParameter;
    /**
     * 实际传入参数
     */
    private String actInputParameter;
    /**
     * 实际返回参数
     */
    private String actOutputParameter;
    /**
     * 重发参数
     */
    private String resendParameter;
    /**
     * 调用方式
     */
    private String callType;
    /**
     * 业务消息
     */
    private String businessMessage;
    /**
     * 本次调用的标识：报文替换内容在 Redis 中以它为键
     */
    private String uuid;

    /**
     * Every getter returns the field as stored. toString, equals and hashCode read fields through
     * these getters, not directly, so a subclass that overrides a getter also changes how records
     * print, compare and hash.
     */
    public String getId() {
        return this.id;
    }

    public String getElsAccount() {
        return this.elsAccount;
    }

    public String getLogInfoId() {
        return this.logInfoId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getInterfaceCode() {
        return this.interfaceCode;
    }

    public String getInterfaceName() {
        return this.interfaceName;
    }

    public String getInterfaceVersion() {
        return this.interfaceVersion;
    }

    public String getInterfaceStatus() {
        return this.interfaceStatus;
    }

    public String getInterfaceMode() {
        return this.interfaceMode;
    }

    public String getLogType() {
        return this.logType;
    }

    public String getHeavyToSend() {
        return this.heavyToSend;
    }

    public String getElapsedTime() {
        return this.elapsedTime;
    }

    /**
     * May return null; assigning the result to a primitive int unboxes it and throws
     * NullPointerException when no count was set.
     */
    public Integer getResendNumber() {
        return this.resendNumber;
    }

    public String getLastResendTime() {
        return this.lastResendTime;
    }

    public String getInputParameter() {
        return this.inputParameter;
    }

    public String getOutputParameter() {
        return this.outputParameter;
    }

    public String getActInputParameter() {
        return this.actInputParameter;
    }

    public String getActOutputParameter() {
        return this.actOutputParameter;
    }

    public String getResendParameter() {
        return this.resendParameter;
    }

    public String getCallType() {
        return this.callType;
    }

    public String getBusinessMessage() {
        return this.businessMessage;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Each setter stores the argument as given, null included, and returns this so calls can be
     * chained in one expression, e.g. new InterfaceLogInfoDTO().setId(a).setUuid(b).
     */
    public InterfaceLogInfoDTO setId(final String id) {
        this.id = id;
        return this;
    }

    public InterfaceLogInfoDTO setElsAccount(final String elsAccount) {
        this.elsAccount = elsAccount;
        return this;
    }

    public InterfaceLogInfoDTO setLogInfoId(final String logInfoId) {
        this.logInfoId = logInfoId;
        return this;
    }

    public InterfaceLogInfoDTO setAppId(final String appId) {
        this.appId = appId;
        return this;
    }

    public InterfaceLogInfoDTO setAppName(final String appName) {
        this.appName = appName;
        return this;
    }

    public InterfaceLogInfoDTO setInterfaceCode(final String interfaceCode) {
        this.interfaceCode = interfaceCode;
        return this;
    }

    public InterfaceLogInfoDTO setInterfaceName(final String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }

    public InterfaceLogInfoDTO setInterfaceVersion(final String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
        return this;
    }

    public InterfaceLogInfoDTO setInterfaceStatus(final String interfaceStatus) {
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public InterfaceLogInfoDTO setInterfaceMode(final String interfaceMode) {
        this.interfaceMode = interfaceMode;
        return this;
    }

    public InterfaceLogInfoDTO setLogType(final String logType) {
        this.logType = logType;
        return this;
    }

    /**
     * No check is made on the text; whatever string is passed becomes the value that equals later
     * compares exactly.
     */
    public InterfaceLogInfoDTO setHeavyToSend(final String heavyToSend) {
        this.heavyToSend = heavyToSend;
        return this;
    }

    public InterfaceLogInfoDTO setElapsedTime(final String elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    /**
     * Accepts null and any int value, negative included; nothing here counts or increments, the
     * caller supplies the number.
     */
    public InterfaceLogInfoDTO setResendNumber(final Integer resendNumber) {
        this.resendNumber = resendNumber;
        return this;
    }

    public InterfaceLogInfoDTO setLastResendTime(final String lastResendTime) {
        this.lastResendTime = lastResendTime;
        return this;
    }

    /**
     * The payload fields are held as single strings with no size limit, and each one is copied
     * whole into toString and hashed in full by hashCode.
     */
    public InterfaceLogInfoDTO setInputParameter(final String inputParameter) {
        this.inputParameter = inputParameter;
        return this;
    }

    public InterfaceLogInfoDTO setOutputParameter(final String outputParameter) {
        this.outputParameter = outputParameter;
        return this;
    }

    public InterfaceLogInfoDTO setActInputParameter(final String actInputParameter) {
        this.actInputParameter = actInputParameter;
        return this;
    }

    public InterfaceLogInfoDTO setActOutputParameter(final String actOutputParameter) {
        this.actOutputParameter = actOutputParameter;
        return this;
    }

    public InterfaceLogInfoDTO setResendParameter(final String resendParameter) {
        this.resendParameter = resendParameter;
        return this;
    }

    public InterfaceLogInfoDTO setCallType(final String callType) {
        this.callType = callType;
        return this;
    }

    public InterfaceLogInfoDTO setBusinessMessage(final String businessMessage) {
        this.businessMessage = businessMessage;
        return this;
    }

    /**
     * Last setter in field order; like the others it only assigns and returns this, so the record
     * is never checked for completeness.
     */
    public InterfaceLogInfoDTO setUuid(final String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Builds the text by plain concatenation of every getter in declaration order. A null field
     * prints as the word null, and the payload fields appear untruncated, so the result grows with
     * the size of the logged parameters.
     */
    public String toString() {
        return "InterfaceLogInfoDTO(id=" + this.getId() + ", elsAccount=" + this.getElsAccount() + ", logInfoId=" + this.getLogInfoId() + ", appId=" + this.getAppId() + ", appName=" + this.getAppName() + ", interfaceCode=" + this.getInterfaceCode() + ", interfaceName=" + this.getInterfaceName() + ", interfaceVersion=" + this.getInterfaceVersion() + ", interfaceStatus=" + this.getInterfaceStatus() + ", interfaceMode=" + this.getInterfaceMode() + ", logType=" + this.getLogType() + ", heavyToSend=" + this.getHeavyToSend() + ", elapsedTime=" + this.getElapsedTime() + ", resendNumber=" + this.getResendNumber() + ", lastResendTime=" + this.getLastResendTime() + ", inputParameter=" + this.getInputParameter() + ", outputParameter=" + this.getOutputParameter() + ", actInputParameter=" + this.getActInputParameter() + ", actOutputParameter=" + this.getActOutputParameter() + ", resendParameter=" + this.getResendParameter() + ", callType=" + this.getCallType() + ", businessMessage=" + this.getBusinessMessage() + ", uuid=" + this.getUuid() + ")";
    }

    /**
     * Decides equality in four stages: same reference gives true, a non-instance gives false, the
     * other side must accept this through canEqual, and then each of the 23 fields is compared in
     * declaration order. The first mismatch returns false, so later fields are never read. Two
     * nulls match, while null against an empty string does not.
     */
    public boolean equals(final Object o) {
        // The identity shortcut skips all field reads when a record is compared with itself, for
        // example during a collection lookup that finds the same object.
        if (o == this) {
            return true;
        } else if (!(o instanceof InterfaceLogInfoDTO)) {
            // instanceof is false for null, so equals(null) ends here and returns false instead of
            // throwing.
            return false;
        } else {
            InterfaceLogInfoDTO other = (InterfaceLogInfoDTO) o;
            // The check runs on the other object with this as its argument. A subclass that
            // overrides canEqual to accept only its own type can therefore refuse a plain
            // instance, which keeps a.equals(b) and b.equals(a) in agreement.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe comparison: if this side is null, the other must be null too;
                // otherwise String.equals decides. Example: id "7" against "7" passes, "7" against
                // null fails, null against null passes.
                Object this$id = this.getId();
                Object other$id = other.getId();
                if (this$id == null) {
                    if (other$id != null) {
                        return false;
                    }
                } else if (!this$id.equals(other$id)) {
                    return false;
                }

                Object this$elsAccount = this.getElsAccount();
                Object other$elsAccount = other.getElsAccount();
                if (this$elsAccount == null) {
                    if (other$elsAccount != null) {
                        return false;
                    }
                } else if (!this$elsAccount.equals(other$elsAccount)) {
                    return false;
                }

                // Each labelled block below is the same null-safe test written inside out. A match
                // breaks out of the block to the next field, and only a mismatch falls through to
                // the return false at its end. Example: logInfoId null on both sides breaks at the
                // inner if, while "A" against null skips both breaks and returns false.
                logInfoIdCheck:
                {
                    Object this$logInfoId = this.getLogInfoId();
                    Object other$logInfoId = other.getLogInfoId();
                    if (this$logInfoId == null) {
                        if (other$logInfoId == null) {
                            break logInfoIdCheck;
                        }
                    } else if (this$logInfoId.equals(other$logInfoId)) {
                        break logInfoIdCheck;
                    }

                    return false;
                }

                // Same block shape as above; a new field added in this style needs its own label,
                // or a break would leave the wrong block.
                appIdCheck:
                {
                    Object this$appId = this.getAppId();
                    Object other$appId = other.getAppId();
                    if (this$appId == null) {
                        if (other$appId == null) {
                            break appIdCheck;
                        }
                    } else if (this$appId.equals(other$appId)) {
                        break appIdCheck;
                    }

                    return false;
                }

                appNameCheck:
                {
                    Object this$appName = this.getAppName();
                    Object other$appName = other.getAppName();
                    if (this$appName == null) {
                        if (other$appName == null) {
                            break appNameCheck;
                        }
                    } else if (this$appName.equals(other$appName)) {
                        break appNameCheck;
                    }

                    return false;
                }

                interfaceCodeCheck:
                {
                    Object this$interfaceCode = this.getInterfaceCode();
                    Object other$interfaceCode = other.getInterfaceCode();
                    if (this$interfaceCode == null) {
                        if (other$interfaceCode == null) {
                            break interfaceCodeCheck;
                        }
                    } else if (this$interfaceCode.equals(other$interfaceCode)) {
                        break interfaceCodeCheck;
                    }

                    return false;
                }

                interfaceNameCheck:
                {
                    Object this$interfaceName = this.getInterfaceName();
                    Object other$interfaceName = other.getInterfaceName();
                    if (this$interfaceName == null) {
                        if (other$interfaceName == null) {
                            break interfaceNameCheck;
                        }
                    } else if (this$interfaceName.equals(other$interfaceName)) {
                        break interfaceNameCheck;
                    }

                    return false;
                }

                interfaceVersionCheck:
                {
                    Object this$interfaceVersion = this.getInterfaceVersion();
                    Object other$interfaceVersion = other.getInterfaceVersion();
                    if (this$interfaceVersion == null) {
                        if (other$interfaceVersion == null) {
                            break interfaceVersionCheck;
                        }
                    } else if (this$interfaceVersion.equals(other$interfaceVersion)) {
                        break interfaceVersionCheck;
                    }

                    return false;
                }

                interfaceStatusCheck:
                {
                    Object this$interfaceStatus = this.getInterfaceStatus();
                    Object other$interfaceStatus = other.getInterfaceStatus();
                    if (this$interfaceStatus == null) {
                        if (other$interfaceStatus == null) {
                            break interfaceStatusCheck;
                        }
                    } else if (this$interfaceStatus.equals(other$interfaceStatus)) {
                        break interfaceStatusCheck;
                    }

                    return false;
                }

                interfaceModeCheck:
                {
                    Object this$interfaceMode = this.getInterfaceMode();
                    Object other$interfaceMode = other.getInterfaceMode();
                    if (this$interfaceMode == null) {
                        if (other$interfaceMode == null) {
                            break interfaceModeCheck;
                        }
                    } else if (this$interfaceMode.equals(other$interfaceMode)) {
                        break interfaceModeCheck;
                    }

                    return false;
                }

                logTypeCheck:
                {
                    Object this$logType = this.getLogType();
                    Object other$logType = other.getLogType();
                    if (this$logType == null) {
                        if (other$logType == null) {
                            break logTypeCheck;
                        }
                    } else if (this$logType.equals(other$logType)) {
                        break logTypeCheck;
                    }

                    return false;
                }

                heavyToSendCheck:
                {
                    Object this$heavyToSend = this.getHeavyToSend();
                    Object other$heavyToSend = other.getHeavyToSend();
                    if (this$heavyToSend == null) {
                        if (other$heavyToSend == null) {
                            break heavyToSendCheck;
                        }
                    } else if (this$heavyToSend.equals(other$heavyToSend)) {
                        break heavyToSendCheck;
                    }

                    return false;
                }

                elapsedTimeCheck:
                {
                    Object this$elapsedTime = this.getElapsedTime();
                    Object other$elapsedTime = other.getElapsedTime();
                    if (this$elapsedTime == null) {
                        if (other$elapsedTime == null) {
                            break elapsedTimeCheck;
                        }
                    } else if (this$elapsedTime.equals(other$elapsedTime)) {
                        break elapsedTimeCheck;
                    }

                    return false;
                }

                // Integer.equals compares values, so two separate Integer objects both holding 200
                // still match here, while 200 against null falls through to return false.
                resendNumberCheck:
                {
                    Object this$resendNumber = this.getResendNumber();
                    Object other$resendNumber = other.getResendNumber();
                    if (this$resendNumber == null) {
                        if (other$resendNumber == null) {
                            break resendNumberCheck;
                        }
                    } else if (this$resendNumber.equals(other$resendNumber)) {
                        break resendNumberCheck;
                    }

                    return false;
                }

                lastResendTimeCheck:
                {
                    Object this$lastResendTime = this.getLastResendTime();
                    Object other$lastResendTime = other.getLastResendTime();
                    if (this$lastResendTime == null) {
                        if (other$lastResendTime == null) {
                            break lastResendTimeCheck;
                        }
                    } else if (this$lastResendTime.equals(other$lastResendTime)) {
                        break lastResendTimeCheck;
                    }

                    return false;
                }

                // The payload comparisons may walk long strings character by character. They run
                // only after all the cheaper fields before them have matched, because the checks
                // stop at the first difference.
                inputParameterCheck:
                {
                    Object this$inputParameter = this.getInputParameter();
                    Object other$inputParameter = other.getInputParameter();
                    if (this$inputParameter == null) {
                        if (other$inputParameter == null) {
                            break inputParameterCheck;
                        }
                    } else if (this$inputParameter.equals(other$inputParameter)) {
                        break inputParameterCheck;
                    }

                    return false;
                }

                outputParameterCheck:
                {
                    Object this$outputParameter = this.getOutputParameter();
                    Object other$outputParameter = other.getOutputParameter();
                    if (this$outputParameter == null) {
                        if (other$outputParameter == null) {
                            break outputParameterCheck;
                        }
                    } else if (this$outputParameter.equals(other$outputParameter)) {
                        break outputParameterCheck;
                    }

                    return false;
                }

                actInputParameterCheck:
                {
                    Object this$actInputParameter = this.getActInputParameter();
                    Object other$actInputParameter = other.getActInputParameter();
                    if (this$actInputParameter == null) {
                        if (other$actInputParameter == null) {
                            break actInputParameterCheck;
                        }
                    } else if (this$actInputParameter.equals(other$actInputParameter)) {
                        break actInputParameterCheck;
                    }

                    return false;
                }

                actOutputParameterCheck:
                {
                    Object this$actOutputParameter = this.getActOutputParameter();
                    Object other$actOutputParameter = other.getActOutputParameter();
                    if (this$actOutputParameter == null) {
                        if (other$actOutputParameter == null) {
                            break actOutputParameterCheck;
                        }
                    } else if (this$actOutputParameter.equals(other$actOutputParameter)) {
                        break actOutputParameterCheck;
                    }

                    return false;
                }

                resendParameterCheck:
                {
                    Object this$resendParameter = this.getResendParameter();
                    Object other$resendParameter = other.getResendParameter();
                    if (this$resendParameter == null) {
                        if (other$resendParameter == null) {
                            break resendParameterCheck;
                        }
                    } else if (this$resendParameter.equals(other$resendParameter)) {
                        break resendParameterCheck;
                    }

                    return false;
                }

                // Back to the direct form: a mismatch returns false at once, and a match simply
                // continues to the next field. The outcome is the same as with the labelled
                // blocks.
                Object this$callType = this.getCallType();
                Object other$callType = other.getCallType();
                if (this$callType == null) {
                    if (other$callType != null) {
                        return false;
                    }
                } else if (!this$callType.equals(other$callType)) {
                    return false;
                }

                Object this$businessMessage = this.getBusinessMessage();
                Object other$businessMessage = other.getBusinessMessage();
                if (this$businessMessage == null) {
                    if (other$businessMessage != null) {
                        return false;
                    }
                } else if (!this$businessMessage.equals(other$businessMessage)) {
                    return false;
                }

                Object this$uuid = this.getUuid();
                Object other$uuid = other.getUuid();
                // The same rule in one ternary: mismatch when exactly one side is null, or when
                // both are non-null and String.equals is false.
                if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) {
                    return false;
                }

                // Reached only after all 23 field checks have passed.
                return true;
            }
        }
    }

    /**
     * Returns true for any InterfaceLogInfoDTO, subclasses included. A subclass that adds fields
     * has to override this together with equals and hashCode, or a plain instance and a subclass
     * instance with equal base fields will compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InterfaceLogInfoDTO;
    }

    /**
     * Folds the 23 getter values in declaration order: start at 1, then for each field multiply by
     * 59 and add the field's hash, or 43 when it is null. The int arithmetic wraps silently on
     * overflow, so negative results are normal. Equal records read the same values in the same
     * order and so always get the same hash.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // First step worked out: id "a" has String hash 97, giving 1 * 59 + 97 = 156; a null id
        // gives 1 * 59 + 43 = 102 instead.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $elsAccount = this.getElsAccount();
        // Second step with both fields null: 102 * 59 + 43 = 6061. Each further field multiplies
        // the running value again, which is why the total overflows int long before the last
        // field.
        result = result * 59 + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        Object $logInfoId = this.getLogInfoId();
        result = result * 59 + ($logInfoId == null ? 43 : $logInfoId.hashCode());
        Object $appId = this.getAppId();
        result = result * 59 + ($appId == null ? 43 : $appId.hashCode());
        Object $appName = this.getAppName();
        result = result * 59 + ($appName == null ? 43 : $appName.hashCode());
        Object $interfaceCode = this.getInterfaceCode();
        result = result * 59 + ($interfaceCode == null ? 43 : $interfaceCode.hashCode());
        Object $interfaceName = this.getInterfaceName();
        result = result * 59 + ($interfaceName == null ? 43 : $interfaceName.hashCode());
        Object $interfaceVersion = this.getInterfaceVersion();
        result = result * 59 + ($interfaceVersion == null ? 43 : $interfaceVersion.hashCode());
        Object $interfaceStatus = this.getInterfaceStatus();
        result = result * 59 + ($interfaceStatus == null ? 43 : $interfaceStatus.hashCode());
        Object $interfaceMode = this.getInterfaceMode();
        result = result * 59 + ($interfaceMode == null ? 43 : $interfaceMode.hashCode());
        Object $logType = this.getLogType();
        result = result * 59 + ($logType == null ? 43 : $logType.hashCode());
        Object $heavyToSend = this.getHeavyToSend();
        result = result * 59 + ($heavyToSend == null ? 43 : $heavyToSend.hashCode());
        Object $elapsedTime = this.getElapsedTime();
        result = result * 59 + ($elapsedTime == null ? 43 : $elapsedTime.hashCode());
        Object $resendNumber = this.getResendNumber();
        // Integer's hash is its own int value, so a resendNumber of 3 adds 3 at this step, while a
        // null one adds 43.
        result = result * 59 + ($resendNumber == null ? 43 : $resendNumber.hashCode());
        Object $lastResendTime = this.getLastResendTime();
        result = result * 59 + ($lastResendTime == null ? 43 : $lastResendTime.hashCode());
        Object $inputParameter = this.getInputParameter();
        // Every character of the payload strings feeds their String hash, so hashing a record with
        // large parameters costs time in proportion to their length.
        result = result * 59 + ($inputParameter == null ? 43 : $inputParameter.hashCode());
        Object $outputParameter = this.getOutputParameter();
        result = result * 59 + ($outputParameter == null ? 43 : $outputParameter.hashCode());
        Object $actInputParameter = this.getActInputParameter();
        result = result * 59 + ($actInputParameter == null ? 43 : $actInputParameter.hashCode());
        Object $actOutputParameter = this.getActOutputParameter();
        result = result * 59 + ($actOutputParameter == null ? 43 : $actOutputParameter.hashCode());
        Object $resendParameter = this.getResendParameter();
        result = result * 59 + ($resendParameter == null ? 43 : $resendParameter.hashCode());
        Object $callType = this.getCallType();
        result = result * 59 + ($callType == null ? 43 : $callType.hashCode());
        Object $businessMessage = this.getBusinessMessage();
        result = result * 59 + ($businessMessage == null ? 43 : $businessMessage.hashCode());
        Object $uuid = this.getUuid();
        // Last field folded in. A null and a non-null value whose hash happens to be 43 add the
        // same amount, but equals still tells such records apart, so a collision only costs a
        // lookup comparison.
        result = result * 59 + ($uuid == null ? 43 : $uuid.hashCode());
        return result;
    }
}
