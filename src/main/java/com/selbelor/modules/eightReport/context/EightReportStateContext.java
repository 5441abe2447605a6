/*
 * Holds the current step state and the report data for one pass through the 8D steps. Handle
 * stores a state bean and immediately calls its handle with this context. Step states call Handle
 * on the next state from inside their own step, so transitions chain on the same call stack.
 * Prototype scope makes Spring create a new context for each lookup, so state and data are not
 * shared between lookups.
 */
package com.selbelor.modules.eightReport.context;

import java.util.Map;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * 8D改进报告状态上下文
 */
@Component
@Scope(value = "prototype")
public class EightReportStateContext{

    /**
     * 当前的具体状态
     */
    private AbstractEightReportState eightReportState;
    /**
     * 具体的业务数据
     */
    private Object purchaseEightDisciplinesZeroVO;
    /**
     * 8D改进报告团队
     */
    private Map<String, Object> eightDisciplinesTeamMap;



    public AbstractEightReportState getEightReportState() {
        return eightReportState;
    }

    public void setEightReportState(AbstractEightReportState eightReportState) {
        this.eightReportState = eightReportState;
    }

    /**
     * Returns either a purchase or a sale VO; callers cast it to the type of their side.
     */
    public Object getPurchaseEightDisciplinesZeroVO() {
        return purchaseEightDisciplinesZeroVO;
    }

    public void setPurchaseEightDisciplinesZeroVO(Object purchaseEightDisciplinesZeroVO) {
        this.purchaseEightDisciplinesZeroVO = purchaseEightDisciplinesZeroVO;
    }

    public Map<String, Object> getEightDisciplinesTeamMap() {
        return eightDisciplinesTeamMap;
    }

    public void setEightDisciplinesTeamMap(Map<String, Object> eightDisciplinesTeamMap) {
        this.eightDisciplinesTeamMap = eightDisciplinesTeamMap;
    }

    /**
     * 设置状态
     */
    public void setState(AbstractEightReportState state){
        // Writes the same field as setEightReportState.
        this.eightReportState = state;
    }

    /**
     * 获取状态
     */
    public AbstractEightReportState getState(){
        return this.eightReportState;
    }

    /**
     * 切换到指定状态并处理
     */
    public void Handle(AbstractEightReportState eightReportState){
        // The state is stored before handle runs, so getState returns the new state while it
        // handles.
        this.setEightReportState(eightReportState);
        eightReportState.handle(this);
    }


}
