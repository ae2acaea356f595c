package com.garvirio.support.v2.ai;

import android.lamy.ai.AIFaceQbic;

/**
 * 封装 AIFaceQbic 的人脸特征库操作
 */
public class AiFaceQbicProxy {
    /**
     * Every operation here works on database 0 only.
     */
    private static final int DEFAULT_QBIC_DB_ID = 0;
    private final AIFaceQbic mAiFaceQbic = new AIFaceQbic();

    /**
     * 创建本地人脸库
     */
    public int createFeatureDB() {
        return mAiFaceQbic.createFeatureDB(DEFAULT_QBIC_DB_ID);
    }

    /**
     * 向人脸数据库插入一条human
     *
     * @param featureData qbic 算法的特征数据
     * @param humanId     人脸 id
     */
    public int insertFeature(byte[] featureData, int humanId) {
        // Operation code 0 of updateFeatureDB is used for insert, 1 for update and 2 for delete.
        return mAiFaceQbic.updateFeatureDB(featureData, 0, humanId, DEFAULT_QBIC_DB_ID);
    }

    /**
     * 更新人脸数据库的人脸
     *
     * @param featureData qbic 算法的特征数据
     * @param humanId     人脸 id
     */
    public int updateFeature(byte[] featureData, int humanId) {
        return mAiFaceQbic.updateFeatureDB(featureData, 1, humanId, DEFAULT_QBIC_DB_ID);
    }

    /**
     * 删除人脸数据库的人脸
     *
     * @param humanId 人脸 id
     */
    public int deleteFeature(int humanId) {
        // Delete passes null feature data; only the human id picks the entry.
        return mAiFaceQbic.updateFeatureDB(null, 2, humanId, DEFAULT_QBIC_DB_ID);
    }

    /**
     * 销毁本地人脸库
     */
    public int destroyFeatureDB() {
        return mAiFaceQbic.destroyFeatureDB(DEFAULT_QBIC_DB_ID);
    }

    /**
     * 启动人脸算法
     */
    public int start() {
        return mAiFaceQbic.start();
    }

    /**
     * 停止人脸算法
     */
    public int stop() {
        return mAiFaceQbic.stop();
    }
}
