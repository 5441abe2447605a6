/*
 * Holds a process instance id with its current node and task names, all nullable, and prints all
 * three through toString, giving null for any field not yet set.
 */
package com.selbelor.modules.uflo.vo;

public class UfloProcessInstanceVO {
    private Long id;
    private String currentNode;
    private String currentTask;

    public Long getId(){ return id; }

    public String getCurrentNode(){ return currentNode; }

    public String getCurrentTask(){ return currentTask; }

    public void setId(Long value){ this.id = value; }

    public void setCurrentNode(String value){ this.currentNode = value; }

    public void setCurrentTask(String value){ this.currentTask = value; }

    public String toString(){
        return  "UfloProcessInstanceVO(id=" + this.getId() + ", currentNode=" + this.getCurrentNode() + ", currentTask=" + this.getCurrentTask() + ")";
    }
}
