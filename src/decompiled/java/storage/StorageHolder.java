/*
 * Provider whose items is always EmptyIterable.INSTANCE. The constructor checks storageManager
 * through ParamChecks and then calls its initialize method.
 */
package storage;

import checks.ParamChecks;

import common.EmptyIterable;

import manager.StorageController;

public final class StorageHolder implements Provider {
  public final Iterable<Object> items;

  public StorageHolder(StorageController storageManager) {
    EmptyIterable result = EmptyIterable.INSTANCE;
    ParamChecks.checkParameter(storageManager, "storageManager");
    this.items = result;

    storageManager.initialize();
  }
}
