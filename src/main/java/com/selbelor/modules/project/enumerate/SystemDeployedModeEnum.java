/*
 * Deployment modes of a system. Each pairs a camel-case key string with a Chinese label, which
 * getValue returns.
 */
package com.selbelor.modules.project.enumerate;

public enum SystemDeployedModeEnum {

    MONOMER("monomer", "单体"),
    MONOLITHIC_CLUSTERS("monolithicClusters", "单体集群"),
    CONTAINER("container", "容器"),
    CONTAINER_K8S_CLUSTER("containerK8SCluster", "容器K8S集群"),
    ;

    /**
     * The key is the identifier form, such as "containerK8SCluster", and value holds the display
     * label.
     */
    private final String key;
    private final String value;

    private SystemDeployedModeEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
