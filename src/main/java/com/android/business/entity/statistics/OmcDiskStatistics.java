/*
 * Groups storage capacity figures for local and network disks, each split into video, picture,
 * event and other storage with a total and a used value as strings. Each side has a nested Empty
 * subclass that fills all eight values with "--" as a placeholder, and because Empty extends its
 * parent it fits the same field.
 */
package com.android.business.entity.statistics;

public class OmcDiskStatistics {
    // 本地磁盘
    public LocalDiskStatistics localDiskStatistics;
    // 网络磁盘
    public NetDiskStatistics netDiskStatistics;

    /**
     * LocalDiskStatistics and NetDiskStatistics declare the same fields but are unrelated types,
     * so code written for one cannot take the other.
     */
    public static class LocalDiskStatistics {
        // 录像总容量
        public String videoCapacityTotal;
        // 录像已用容量
        public String videoCapacityUsed;
        // 图片总容量
        public String pictureCapacityTotal;
        // 图片已用容量
        public String pictureCapacityUsed;
        // 事件总容量
        public String incidentCapacityTotal;
        // 事件已用容量
        public String incidentCapacityUsed;
        // 其他总容量
        public String otherCapacityTotal;
        // 其他已用容量
        public String otherCapacityUsed;

        /**
         * The instance initializer runs after the parent constructor, so every new Empty already
         * holds "--" in all eight fields.
         */
        public static class Empty extends LocalDiskStatistics {
            {
                videoCapacityUsed = "--";
                videoCapacityTotal = "--";
                pictureCapacityUsed = "--";
                pictureCapacityTotal = "--";
                incidentCapacityUsed = "--";
                incidentCapacityTotal = "--";
                otherCapacityUsed = "--";
                otherCapacityTotal = "--";
            }
        }
    }

    public static class NetDiskStatistics {
        // 录像总容量
        public String videoCapacityTotal;
        // 录像已用容量
        public String videoCapacityUsed;
        // 图片总容量
        public String pictureCapacityTotal;
        // 图片已用容量
        public String pictureCapacityUsed;
        // 事件总容量
        public String incidentCapacityTotal;
        // 事件已用容量
        public String incidentCapacityUsed;
        // 其他总容量
        public String otherCapacityTotal;
        // 其他已用容量
        public String otherCapacityUsed;

        public static class Empty extends NetDiskStatistics {
            {
                videoCapacityUsed = "--";
                videoCapacityTotal = "--";
                pictureCapacityUsed = "--";
                pictureCapacityTotal = "--";
                incidentCapacityUsed = "--";
                incidentCapacityTotal = "--";
                otherCapacityUsed = "--";
                otherCapacityTotal = "--";
            }
        }

    }
}
