/*
 * Sets the two field-injected dependencies of PushToCloudTask, collectionRecordTransmitter and
 * objectMapper, by writing its package-visible fields directly. injectMembers takes one value from
 * each provider and sets both, while the static helpers let PushToCloudTask_Factory set each field
 * with a value it already holds.
 */
package dorvotec.smartamcu.lite.task;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushToCloudTask_MembersInjector implements MembersInjector<PushToCloudTask> {
  private final Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public PushToCloudTask_MembersInjector(
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.collectionRecordTransmitterProvider = collectionRecordTransmitterProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<PushToCloudTask> create(
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PushToCloudTask_MembersInjector(collectionRecordTransmitterProvider, objectMapperProvider);
  }

  /**
   * Overwrites both fields even if they were set before, transmitter first, then mapper.
   */
  @Override
  public void injectMembers(PushToCloudTask instance) {
    injectCollectionRecordTransmitter(instance, collectionRecordTransmitterProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  public static void injectCollectionRecordTransmitter(PushToCloudTask instance,
      CollectionRecordTransmitter collectionRecordTransmitter) {
    instance.collectionRecordTransmitter = collectionRecordTransmitter;
  }

  public static void injectObjectMapper(PushToCloudTask instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
