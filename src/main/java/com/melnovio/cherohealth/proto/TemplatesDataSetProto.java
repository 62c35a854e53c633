package com.melnovio.cherohealth.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TemplatesDataSetProto {
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ecg_TemplateData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_TemplateData_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_ecg_TemplatesDataSet_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_TemplatesDataSet_fieldAccessorTable;

    private TemplatesDataSetProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0016EcgTemplatesData.proto\u0012\u0003ecg\"M\n\u0010TemplatesDataSet\u0012\u0010\n\bmorphFid\u0018\u0001 \u0001(\r\u0012'\n\ftemplateData\u0018\u0002 \u0003(\u000b2\u0011.ecg.TemplateData\"0\n\fTemplateData\u0012\u0012\n\ntemplateId\u0018\u0001 \u0001(\r\u0012\f\n\u0004data\u0018\u0002 \u0003(\u0011B6\n\u001dcom.cheroee.cherohealth.protoB\u0015TemplatesDataSetProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                TemplatesDataSetProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_ecg_TemplatesDataSet_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        String[] fieldNames = new String[]{"MorphFid", "TemplateData"};
        internal_static_ecg_TemplatesDataSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ecg_TemplatesDataSet_descriptor, fieldNames);
        internal_static_ecg_TemplateData_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
        fieldNames = new String[]{"TemplateId", "Data"};
        internal_static_ecg_TemplateData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ecg_TemplateData_descriptor, fieldNames);
    }

    public interface TemplateDataOrBuilder extends MessageOrBuilder {
        int getTemplateId();

        List<Integer> getDataList();

        int getDataCount();

        int getData(int index);
    }

    public static final class TemplateData extends GeneratedMessageV3 implements TemplateDataOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int TEMPLATEID_FIELD_NUMBER = 1;
        private int templateId_;
        public static final int DATA_FIELD_NUMBER = 2;
        private List<Integer> data_;
        private int dataMemoizedSerializedSize;
        private byte memoizedIsInitialized;
        private static final TemplateData DEFAULT_INSTANCE = new TemplateData();
        private static final Parser<TemplateData> PARSER = new AbstractParser<TemplateData>() {
            public TemplateData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TemplateData(input, extensionRegistry);
            }
        };

        private TemplateData(Builder builder) {
            super(builder);
            this.dataMemoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
        }

        private TemplateData() {
            this.dataMemoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.templateId_ = 0;
            this.data_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TemplateData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw null;
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.templateId_ = input.readUInt32();
                                break;
                            case 16:
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.data_ = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }

                                this.data_.add(input.readSInt32());
                                break;
                            case 18:
                                // packed encoding of the repeated data field
                                int limit = input.pushLimit(input.readRawVarint32());
                                if ((mutable_bitField0_ & 2) != 2 && input.getBytesUntilLimit() > 0) {
                                    this.data_ = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }

                                while(input.getBytesUntilLimit() > 0) {
                                    this.data_.add(input.readSInt32());
                                }

                                input.popLimit(limit);
                                break;
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }

                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.data_ = Collections.unmodifiableList(this.data_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TemplatesDataSetProto.internal_static_ecg_TemplateData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TemplatesDataSetProto.internal_static_ecg_TemplateData_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplateData.class, Builder.class);
        }

        public int getTemplateId() {
            return this.templateId_;
        }

        public List<Integer> getDataList() {
            return this.data_;
        }

        public int getDataCount() {
            return this.data_.size();
        }

        public int getData(int index) {
            return this.data_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if (this.templateId_ != 0) {
                output.writeUInt32(1, this.templateId_);
            }

            if (this.getDataList().size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(this.dataMemoizedSerializedSize);
            }

            for(int i = 0; i < this.data_.size(); ++i) {
                output.writeSInt32NoTag(this.data_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.templateId_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.templateId_);
                }

                int dataSize = 0;
                for(int i = 0; i < this.data_.size(); ++i) {
                    dataSize += CodedOutputStream.computeSInt32SizeNoTag(this.data_.get(i));
                }

                size += dataSize;
                if (!this.getDataList().isEmpty()) {
                    ++size;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }

                this.dataMemoizedSerializedSize = dataSize;
                this.memoizedSize = size + this.unknownFields.getSerializedSize();
                return this.memoizedSize;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TemplateData)) {
                return super.equals(obj);
            } else {
                TemplateData other = (TemplateData)obj;
                boolean result = true;
                result = result && this.getTemplateId() == other.getTemplateId();
                result = result && this.getDataList().equals(other.getDataList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getTemplateId();
                if (this.getDataCount() > 0) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getDataList().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static TemplateData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplateData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplateData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplateData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplateData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplateData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplateData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TemplateData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TemplateData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TemplateData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TemplateData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TemplateData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TemplateData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static TemplateData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TemplateData> parser() {
            return PARSER;
        }

        public Parser<TemplateData> getParserForType() {
            return PARSER;
        }

        public TemplateData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TemplateDataOrBuilder {
            private int bitField0_;
            private int templateId_;
            private List<Integer> data_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TemplatesDataSetProto.internal_static_ecg_TemplateData_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TemplatesDataSetProto.internal_static_ecg_TemplateData_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplateData.class, Builder.class);
            }

            private Builder() {
                this.data_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.data_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = TemplateData.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.templateId_ = 0;
                this.data_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TemplatesDataSetProto.internal_static_ecg_TemplateData_descriptor;
            }

            public TemplateData getDefaultInstanceForType() {
                return TemplateData.getDefaultInstance();
            }

            public TemplateData build() {
                TemplateData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TemplateData buildPartial() {
                TemplateData result = new TemplateData(this);
                result.templateId_ = this.templateId_;
                if ((this.bitField0_ & 2) == 2) {
                    this.data_ = Collections.unmodifiableList(this.data_);
                    this.bitField0_ &= -3;
                }

                result.data_ = this.data_;
                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TemplateData) {
                    return this.mergeFrom((TemplateData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TemplateData other) {
                if (other == TemplateData.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getTemplateId() != 0) {
                        this.setTemplateId(other.getTemplateId());
                    }

                    if (!other.data_.isEmpty()) {
                        if (this.data_.isEmpty()) {
                            this.data_ = other.data_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureDataIsMutable();
                            this.data_.addAll(other.data_);
                        }

                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TemplateData parsedMessage = null;

                try {
                    parsedMessage = (TemplateData)TemplateData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TemplateData)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getTemplateId() {
                return this.templateId_;
            }

            public Builder setTemplateId(int value) {
                this.templateId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearTemplateId() {
                this.templateId_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureDataIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.data_ = new ArrayList<>(this.data_);
                    this.bitField0_ |= 2;
                }

            }

            public List<Integer> getDataList() {
                return Collections.unmodifiableList(this.data_);
            }

            public int getDataCount() {
                return this.data_.size();
            }

            public int getData(int index) {
                return this.data_.get(index);
            }

            public Builder setData(int index, int value) {
                this.ensureDataIsMutable();
                this.data_.set(index, value);
                this.onChanged();
                return this;
            }

            public Builder addData(int value) {
                this.ensureDataIsMutable();
                this.data_.add(value);
                this.onChanged();
                return this;
            }

            public Builder addAllData(Iterable<? extends Integer> values) {
                this.ensureDataIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.data_);
                this.onChanged();
                return this;
            }

            public Builder clearData() {
                this.data_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface TemplatesDataSetOrBuilder extends MessageOrBuilder {
        int getMorphFid();

        List<TemplateData> getTemplateDataList();

        TemplateData getTemplateData(int index);

        int getTemplateDataCount();

        List<? extends TemplateDataOrBuilder> getTemplateDataOrBuilderList();

        TemplateDataOrBuilder getTemplateDataOrBuilder(int index);
    }

    public static final class TemplatesDataSet extends GeneratedMessageV3 implements TemplatesDataSetOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int MORPHFID_FIELD_NUMBER = 1;
        private int morphFid_;
        public static final int TEMPLATEDATA_FIELD_NUMBER = 2;
        private List<TemplateData> templateData_;
        private byte memoizedIsInitialized;
        private static final TemplatesDataSet DEFAULT_INSTANCE = new TemplatesDataSet();
        private static final Parser<TemplatesDataSet> PARSER = new AbstractParser<TemplatesDataSet>() {
            public TemplatesDataSet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TemplatesDataSet(input, extensionRegistry);
            }
        };

        private TemplatesDataSet(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private TemplatesDataSet() {
            this.memoizedIsInitialized = -1;
            this.morphFid_ = 0;
            this.templateData_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TemplatesDataSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw null;
            } else {
                int mutable_bitField0_ = 0;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.morphFid_ = input.readUInt32();
                                break;
                            case 18:
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.templateData_ = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }

                                this.templateData_.add(input.readMessage(TemplateData.parser(), extensionRegistry));
                                break;
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }

                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.templateData_ = Collections.unmodifiableList(this.templateData_);
                    }

                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TemplatesDataSetProto.internal_static_ecg_TemplatesDataSet_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return TemplatesDataSetProto.internal_static_ecg_TemplatesDataSet_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplatesDataSet.class, Builder.class);
        }

        public int getMorphFid() {
            return this.morphFid_;
        }

        public List<TemplateData> getTemplateDataList() {
            return this.templateData_;
        }

        public List<? extends TemplateDataOrBuilder> getTemplateDataOrBuilderList() {
            return this.templateData_;
        }

        public int getTemplateDataCount() {
            return this.templateData_.size();
        }

        public TemplateData getTemplateData(int index) {
            return this.templateData_.get(index);
        }

        public TemplateDataOrBuilder getTemplateDataOrBuilder(int index) {
            return this.templateData_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.morphFid_ != 0) {
                output.writeUInt32(1, this.morphFid_);
            }

            for(int i = 0; i < this.templateData_.size(); ++i) {
                output.writeMessage(2, this.templateData_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.morphFid_ != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.morphFid_);
                }

                for(int i = 0; i < this.templateData_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(2, this.templateData_.get(i));
                }

                size = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof TemplatesDataSet)) {
                return super.equals(obj);
            } else {
                TemplatesDataSet other = (TemplatesDataSet)obj;
                boolean result = true;
                result = result && this.getMorphFid() == other.getMorphFid();
                result = result && this.getTemplateDataList().equals(other.getTemplateDataList());
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getMorphFid();
                if (this.getTemplateDataCount() > 0) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getTemplateDataList().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static TemplatesDataSet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplatesDataSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplatesDataSet parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplatesDataSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplatesDataSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TemplatesDataSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TemplatesDataSet parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TemplatesDataSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TemplatesDataSet parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TemplatesDataSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TemplatesDataSet parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TemplatesDataSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TemplatesDataSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static TemplatesDataSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TemplatesDataSet> parser() {
            return PARSER;
        }

        public Parser<TemplatesDataSet> getParserForType() {
            return PARSER;
        }

        public TemplatesDataSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TemplatesDataSetOrBuilder {
            private int bitField0_;
            private int morphFid_;
            private List<TemplateData> templateData_;
            private RepeatedFieldBuilderV3<TemplateData, TemplateData.Builder, TemplateDataOrBuilder> templateDataBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return TemplatesDataSetProto.internal_static_ecg_TemplatesDataSet_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return TemplatesDataSetProto.internal_static_ecg_TemplatesDataSet_fieldAccessorTable.ensureFieldAccessorsInitialized(TemplatesDataSet.class, Builder.class);
            }

            private Builder() {
                this.templateData_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.templateData_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TemplatesDataSet.alwaysUseFieldBuilders) {
                    this.getTemplateDataFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                this.morphFid_ = 0;
                if (this.templateDataBuilder_ == null) {
                    this.templateData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.templateDataBuilder_.clear();
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return TemplatesDataSetProto.internal_static_ecg_TemplatesDataSet_descriptor;
            }

            public TemplatesDataSet getDefaultInstanceForType() {
                return TemplatesDataSet.getDefaultInstance();
            }

            public TemplatesDataSet build() {
                TemplatesDataSet result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public TemplatesDataSet buildPartial() {
                TemplatesDataSet result = new TemplatesDataSet(this);
                result.morphFid_ = this.morphFid_;
                if (this.templateDataBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.templateData_ = Collections.unmodifiableList(this.templateData_);
                        this.bitField0_ &= -3;
                    }

                    result.templateData_ = this.templateData_;
                } else {
                    result.templateData_ = this.templateDataBuilder_.build();
                }

                result.bitField0_ = 0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TemplatesDataSet) {
                    return this.mergeFrom((TemplatesDataSet)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TemplatesDataSet other) {
                if (other == TemplatesDataSet.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getMorphFid() != 0) {
                        this.setMorphFid(other.getMorphFid());
                    }

                    if (this.templateDataBuilder_ == null) {
                        if (!other.templateData_.isEmpty()) {
                            if (this.templateData_.isEmpty()) {
                                this.templateData_ = other.templateData_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureTemplateDataIsMutable();
                                this.templateData_.addAll(other.templateData_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.templateData_.isEmpty()) {
                        if (this.templateDataBuilder_.isEmpty()) {
                            this.templateDataBuilder_.dispose();
                            this.templateDataBuilder_ = null;
                            this.templateData_ = other.templateData_;
                            this.bitField0_ &= -3;
                            this.templateDataBuilder_ = TemplatesDataSet.alwaysUseFieldBuilders ? this.getTemplateDataFieldBuilder() : null;
                        } else {
                            this.templateDataBuilder_.addAllMessages(other.templateData_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TemplatesDataSet parsedMessage = null;

                try {
                    parsedMessage = (TemplatesDataSet)TemplatesDataSet.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TemplatesDataSet)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getMorphFid() {
                return this.morphFid_;
            }

            public Builder setMorphFid(int value) {
                this.morphFid_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMorphFid() {
                this.morphFid_ = 0;
                this.onChanged();
                return this;
            }

            private void ensureTemplateDataIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.templateData_ = new ArrayList<>(this.templateData_);
                    this.bitField0_ |= 2;
                }

            }

            public List<TemplateData> getTemplateDataList() {
                return this.templateDataBuilder_ == null ? Collections.unmodifiableList(this.templateData_) : this.templateDataBuilder_.getMessageList();
            }

            public int getTemplateDataCount() {
                return this.templateDataBuilder_ == null ? this.templateData_.size() : this.templateDataBuilder_.getCount();
            }

            public TemplateData getTemplateData(int index) {
                return this.templateDataBuilder_ == null ? this.templateData_.get(index) : this.templateDataBuilder_.getMessage(index);
            }

            public Builder setTemplateData(int index, TemplateData value) {
                if (this.templateDataBuilder_ == null) {
                    if (value == null) {
                        throw null;
                    }

                    this.ensureTemplateDataIsMutable();
                    this.templateData_.set(index, value);
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setTemplateData(int index, TemplateData.Builder builderForValue) {
                if (this.templateDataBuilder_ == null) {
                    this.ensureTemplateDataIsMutable();
                    this.templateData_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addTemplateData(TemplateData value) {
                if (this.templateDataBuilder_ == null) {
                    if (value == null) {
                        throw null;
                    }

                    this.ensureTemplateDataIsMutable();
                    this.templateData_.add(value);
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addTemplateData(int index, TemplateData value) {
                if (this.templateDataBuilder_ == null) {
                    if (value == null) {
                        throw null;
                    }

                    this.ensureTemplateDataIsMutable();
                    this.templateData_.add(index, value);
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addTemplateData(TemplateData.Builder builderForValue) {
                if (this.templateDataBuilder_ == null) {
                    this.ensureTemplateDataIsMutable();
                    this.templateData_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addTemplateData(int index, TemplateData.Builder builderForValue) {
                if (this.templateDataBuilder_ == null) {
                    this.ensureTemplateDataIsMutable();
                    this.templateData_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllTemplateData(Iterable<? extends TemplateData> values) {
                if (this.templateDataBuilder_ == null) {
                    this.ensureTemplateDataIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.templateData_);
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearTemplateData() {
                if (this.templateDataBuilder_ == null) {
                    this.templateData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.clear();
                }

                return this;
            }

            public Builder removeTemplateData(int index) {
                if (this.templateDataBuilder_ == null) {
                    this.ensureTemplateDataIsMutable();
                    this.templateData_.remove(index);
                    this.onChanged();
                } else {
                    this.templateDataBuilder_.remove(index);
                }

                return this;
            }

            public TemplateData.Builder getTemplateDataBuilder(int index) {
                return (TemplateData.Builder)this.getTemplateDataFieldBuilder().getBuilder(index);
            }

            public TemplateDataOrBuilder getTemplateDataOrBuilder(int index) {
                return this.templateDataBuilder_ == null ? this.templateData_.get(index) : this.templateDataBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends TemplateDataOrBuilder> getTemplateDataOrBuilderList() {
                return this.templateDataBuilder_ != null ? this.templateDataBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.templateData_);
            }

            public TemplateData.Builder addTemplateDataBuilder() {
                return (TemplateData.Builder)this.getTemplateDataFieldBuilder().addBuilder(TemplateData.getDefaultInstance());
            }

            public TemplateData.Builder addTemplateDataBuilder(int index) {
                return (TemplateData.Builder)this.getTemplateDataFieldBuilder().addBuilder(index, TemplateData.getDefaultInstance());
            }

            public List<TemplateData.Builder> getTemplateDataBuilderList() {
                return this.getTemplateDataFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<TemplateData, TemplateData.Builder, TemplateDataOrBuilder> getTemplateDataFieldBuilder() {
                if (this.templateDataBuilder_ == null) {
                    this.templateDataBuilder_ = new RepeatedFieldBuilderV3<>(this.templateData_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.templateData_ = null;
                }

                return this.templateDataBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
