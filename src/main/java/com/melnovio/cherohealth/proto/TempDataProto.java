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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TempDataProto {

    private static final Descriptors.Descriptor internal_static_ChTemperatureData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ChTemperatureData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_TempDataSet_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_TempDataSet_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\u000eTempData.proto\"\u00e4\u0001\n\u000bTempDataSet\u0012\f\n\u0004flag\u0018\u0001 \u0001(\r\u0012\u0010\n\bchecksum\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006vendor\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007product\u0018\u0004 \u0001(\r\u0012\n\n\u0002sn\u0018\u0005 \u0001(\r\u0012\u000b\n\u0003cid\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003fid\u0018\u0007 \u0001(\t\u0012\u0011\n\tstartTime\u0018\b \u0001(\u0004\u0012\u000f\n\u0007endTime\u0018\t \u0001(\u0004\u0012\u000f\n\u0007encrypt\u0018\n \u0001(\r\u0012$\n\btempData\u0018\u000b \u0003(\u000b2\u0012.ChTemperatureData\u0012\u0013\n\u000btempVersion\u0018\f \u0001(\r\"\u008e\u0001\n\u0011ChTemperatureData\u0012\f\n\u0004time\u0018\u0001 \u0001(\r\u0012\r\n\u0005temp1\u0018\u0002 \u0001(\r\u0012\r\n\u0005temp2\u0018\u0003 \u0001(\r\u0012\r\n\u0005temp3\u0018\u0004 \u0001(\r\u0012\r\n\u0005temp4\u0018\u0005 \u0001(\r\u0012\u000e\n\u0006status\u0018\u0006 \u0001(\r\u0012\u000e\n\u0006isInit\u0018\u0007 \u0001(\r\u0012\u000f\n\u0007isCache\u0018\b \u0001(\rB.\n\u001dcom.cheroee.cherohealth.protoB\rTempDataProtob\u0006proto3"
        };
        final Descriptors.FileDescriptor.InternalDescriptorAssigner
                assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

                    @Override
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_ChTemperatureData_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_ChTemperatureData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_ChTemperatureData_descriptor,
                new String[]{"Time", "Temp1", "Temp2", "Temp3", "Temp4", "Status", "IsInit", "IsCache"}
        );
        internal_static_TempDataSet_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_TempDataSet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_TempDataSet_descriptor,
                new String[]{"Flag", "Checksum", "Vendor", "Product", "Sn", "Cid", "Fid", "StartTime", "EndTime", "Encrypt", "TempData", "TempVersion"}
        );
    }

    private TempDataProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ChTemperatureDataOrBuilder extends
            MessageOrBuilder {

        int getTime();

        int getTemp1();

        int getTemp2();

        int getTemp3();

        int getTemp4();

        int getStatus();

        int getIsInit();

        int getIsCache();
    }

    public static final class ChTemperatureData extends GeneratedMessageV3 implements ChTemperatureDataOrBuilder {
        public static final int TIME_FIELD_NUMBER = 1;
        public static final int TEMP1_FIELD_NUMBER = 2;
        public static final int TEMP2_FIELD_NUMBER = 3;
        public static final int TEMP3_FIELD_NUMBER = 4;
        public static final int TEMP4_FIELD_NUMBER = 5;
        public static final int STATUS_FIELD_NUMBER = 6;
        public static final int ISINIT_FIELD_NUMBER = 7;
        public static final int ISCACHE_FIELD_NUMBER = 8;
        private static final long serialVersionUID = 0L;
        private static final ChTemperatureData DEFAULT_INSTANCE;
        private static final Parser<ChTemperatureData>
                PARSER = new AbstractParser<ChTemperatureData>() {

            @Override
            public ChTemperatureData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ChTemperatureData(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new ChTemperatureData();
        }

        private int time_;
        private int temp1_;
        private int temp2_;
        private int temp3_;
        private int temp4_;
        private int status_;
        private int isInit_;
        private int isCache_;
        private byte memoizedIsInitialized = -1;

        private ChTemperatureData(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ChTemperatureData() {
            time_ = 0;
            temp1_ = 0;
            temp2_ = 0;
            temp3_ = 0;
            temp4_ = 0;
            status_ = 0;
            isInit_ = 0;
            isCache_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private ChTemperatureData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder
                    unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            this.time_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            this.temp1_ = input.readUInt32();
                            break;
                        }
                        case 24: {
                            this.temp2_ = input.readUInt32();
                            break;
                        }
                        case 32: {
                            this.temp3_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            this.temp4_ = input.readUInt32();
                            break;
                        }
                        case 48: {
                            this.status_ = input.readUInt32();
                            break;
                        }
                        case 56: {
                            this.isInit_ = input.readUInt32();
                            break;
                        }
                        case 64: {
                            this.isCache_ = input.readUInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TempDataProto.internal_static_ChTemperatureData_descriptor;
        }

        public static ChTemperatureData parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChTemperatureData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChTemperatureData parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChTemperatureData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChTemperatureData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChTemperatureData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ChTemperatureData parseFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChTemperatureData parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChTemperatureData parseDelimitedFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static ChTemperatureData parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChTemperatureData parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static ChTemperatureData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ChTemperatureData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChTemperatureData> parser() {
            return PARSER;
        }

        public static ChTemperatureData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ChTemperatureData.Builder
        newBuilder(ChTemperatureData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TempDataProto.internal_static_ChTemperatureData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ChTemperatureData.class,
                            ChTemperatureData.Builder.class);
        }

        public int getTime() {
            return time_;
        }

        public int getTemp1() {
            return temp1_;
        }

        public int getTemp2() {
            return temp2_;
        }

        public int getTemp3() {
            return temp3_;
        }

        public int getTemp4() {
            return temp4_;
        }

        public int getStatus() {
            return status_;
        }

        public int getIsInit() {
            return isInit_;
        }

        public int getIsCache() {
            return isCache_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (time_ != 0) {
                output.writeUInt32(1, time_);
            }
            if (temp1_ != 0) {
                output.writeUInt32(2, temp1_);
            }
            if (temp2_ != 0) {
                output.writeUInt32(3, temp2_);
            }
            if (temp3_ != 0) {
                output.writeUInt32(4, temp3_);
            }
            if (temp4_ != 0) {
                output.writeUInt32(5, temp4_);
            }
            if (status_ != 0) {
                output.writeUInt32(6, status_);
            }
            if (isInit_ != 0) {
                output.writeUInt32(7, isInit_);
            }
            if (isCache_ != 0) {
                output.writeUInt32(8, isCache_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (time_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, time_);
            }
            if (temp1_ != 0) {
                size += CodedOutputStream.computeUInt32Size(2, temp1_);
            }
            if (temp2_ != 0) {
                size += CodedOutputStream.computeUInt32Size(3, temp2_);
            }
            if (temp3_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, temp3_);
            }
            if (temp4_ != 0) {
                size += CodedOutputStream.computeUInt32Size(5, temp4_);
            }
            if (status_ != 0) {
                size += CodedOutputStream.computeUInt32Size(6, status_);
            }
            if (isInit_ != 0) {
                size += CodedOutputStream.computeUInt32Size(7, isInit_);
            }
            if (isCache_ != 0) {
                size += CodedOutputStream.computeUInt32Size(8, isCache_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChTemperatureData)) {
                return super.equals(obj);
            }
            ChTemperatureData other = (ChTemperatureData) obj;

            boolean result = true;
            result = result && (getTime() == other.getTime());
            result = result && (getTemp1() == other.getTemp1());
            result = result && (getTemp2() == other.getTemp2());
            result = result && (getTemp3() == other.getTemp3());
            result = result && (getTemp4() == other.getTemp4());
            result = result && (getStatus() == other.getStatus());
            result = result && (getIsInit() == other.getIsInit());
            result = result && (getIsCache() == other.getIsCache());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + TIME_FIELD_NUMBER;
            hash = (53 * hash) + getTime();
            hash = (37 * hash) + TEMP1_FIELD_NUMBER;
            hash = (53 * hash) + getTemp1();
            hash = (37 * hash) + TEMP2_FIELD_NUMBER;
            hash = (53 * hash) + getTemp2();
            hash = (37 * hash) + TEMP3_FIELD_NUMBER;
            hash = (53 * hash) + getTemp3();
            hash = (37 * hash) + TEMP4_FIELD_NUMBER;
            hash = (53 * hash) + getTemp4();
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
            hash = (37 * hash) + ISINIT_FIELD_NUMBER;
            hash = (53 * hash) + getIsInit();
            hash = (37 * hash) + ISCACHE_FIELD_NUMBER;
            hash = (53 * hash) + getIsCache();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public ChTemperatureData.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public ChTemperatureData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new ChTemperatureData.Builder() : new ChTemperatureData.Builder().mergeFrom(this);
        }

        @Override
        protected ChTemperatureData.Builder newBuilderForType(
                BuilderParent parent) {
            ChTemperatureData.Builder builder = new ChTemperatureData.Builder(parent);
            return builder;
        }

        @Override
        public ChTemperatureData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<ChTemperatureData> getParserForType() {
            return PARSER;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<ChTemperatureData.Builder> implements
                ChTemperatureDataOrBuilder {
            private int time_;
            private int temp1_;
            private int temp2_;
            private int temp3_;
            private int temp4_;
            private int status_;
            private int isInit_;
            private int isCache_;

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TempDataProto.internal_static_ChTemperatureData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TempDataProto.internal_static_ChTemperatureData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ChTemperatureData.class, ChTemperatureData.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ChTemperatureData.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public ChTemperatureData.Builder clear() {
                super.clear();
                time_ = 0;
                temp1_ = 0;
                temp2_ = 0;
                temp3_ = 0;
                temp4_ = 0;
                status_ = 0;
                isInit_ = 0;
                isCache_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TempDataProto.internal_static_ChTemperatureData_descriptor;
            }

            @Override
            public ChTemperatureData getDefaultInstanceForType() {
                return ChTemperatureData.getDefaultInstance();
            }

            @Override
            public ChTemperatureData build() {
                ChTemperatureData
                        result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ChTemperatureData buildPartial() {
                ChTemperatureData result = new ChTemperatureData(this);
                result.time_ = time_;
                result.temp1_ = temp1_;
                result.temp2_ = temp2_;
                result.temp3_ = temp3_;
                result.temp4_ = temp4_;
                result.status_ = status_;
                result.isInit_ = isInit_;
                result.isCache_ = isCache_;
                onBuilt();
                return result;
            }

            @Override
            public ChTemperatureData.Builder clone() {
                return super.clone();
            }

            @Override
            public ChTemperatureData.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public ChTemperatureData.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public ChTemperatureData.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public ChTemperatureData.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public ChTemperatureData.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public ChTemperatureData.Builder mergeFrom(Message other) {
                if (other instanceof ChTemperatureData) {
                    return mergeFrom((ChTemperatureData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ChTemperatureData.Builder mergeFrom(ChTemperatureData other) {
                if (other == ChTemperatureData.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0) {
                    setTime(other.getTime());
                }
                if (other.getTemp1() != 0) {
                    setTemp1(other.getTemp1());
                }
                if (other.getTemp2() != 0) {
                    setTemp2(other.getTemp2());
                }
                if (other.getTemp3() != 0) {
                    setTemp3(other.getTemp3());
                }
                if (other.getTemp4() != 0) {
                    setTemp4(other.getTemp4());
                }
                if (other.getStatus() != 0) {
                    setStatus(other.getStatus());
                }
                if (other.getIsInit() != 0) {
                    setIsInit(other.getIsInit());
                }
                if (other.getIsCache() != 0) {
                    setIsCache(other.getIsCache());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public ChTemperatureData.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ChTemperatureData parsedMessage = null;
                try {
                    parsedMessage = ChTemperatureData.PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChTemperatureData)
                            e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getTime() {
                return time_;
            }

            public ChTemperatureData.Builder setTime(int value) {
                time_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearTime() {
                time_ = 0;
                onChanged();
                return this;
            }

            public int getTemp1() {
                return temp1_;
            }

            public ChTemperatureData.Builder setTemp1(int value) {
                temp1_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearTemp1() {
                temp1_ = 0;
                onChanged();
                return this;
            }

            public int getTemp2() {
                return temp2_;
            }

            public ChTemperatureData.Builder setTemp2(int value) {
                temp2_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearTemp2() {
                temp2_ = 0;
                onChanged();
                return this;
            }

            public int getTemp3() {
                return temp3_;
            }

            public ChTemperatureData.Builder setTemp3(int value) {
                temp3_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearTemp3() {
                temp3_ = 0;
                onChanged();
                return this;
            }

            public int getTemp4() {
                return temp4_;
            }

            public ChTemperatureData.Builder setTemp4(int value) {
                temp4_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearTemp4() {
                temp4_ = 0;
                onChanged();
                return this;
            }

            public int getStatus() {
                return status_;
            }

            public ChTemperatureData.Builder setStatus(int value) {
                status_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearStatus() {
                status_ = 0;
                onChanged();
                return this;
            }

            public int getIsInit() {
                return isInit_;
            }

            public ChTemperatureData.Builder setIsInit(int value) {
                isInit_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearIsInit() {
                isInit_ = 0;
                onChanged();
                return this;
            }

            public int getIsCache() {
                return isCache_;
            }

            public ChTemperatureData.Builder setIsCache(int value) {
                isCache_ = value;
                onChanged();
                return this;
            }

            public ChTemperatureData.Builder clearIsCache() {
                isCache_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final ChTemperatureData.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final ChTemperatureData.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface TempDataSetOrBuilder extends
            MessageOrBuilder {

        int getFlag();

        int getChecksum();

        String getVendor();

        ByteString
        getVendorBytes();

        int getProduct();

        int getSn();

        String getCid();

        ByteString
        getCidBytes();

        String getFid();

        ByteString
        getFidBytes();

        long getStartTime();

        long getEndTime();

        int getEncrypt();

        List<ChTemperatureData> getTempDataList();

        ChTemperatureData getTempData(int index);

        int getTempDataCount();

        List<? extends ChTemperatureDataOrBuilder> getTempDataOrBuilderList();

        ChTemperatureDataOrBuilder getTempDataOrBuilder(int index);

        int getTempVersion();
    }

    public static final class TempDataSet extends GeneratedMessageV3 implements TempDataSetOrBuilder {
        public static final int FLAG_FIELD_NUMBER = 1;
        public static final int CHECKSUM_FIELD_NUMBER = 2;
        public static final int VENDOR_FIELD_NUMBER = 3;
        public static final int PRODUCT_FIELD_NUMBER = 4;
        public static final int SN_FIELD_NUMBER = 5;
        public static final int CID_FIELD_NUMBER = 6;
        public static final int FID_FIELD_NUMBER = 7;
        public static final int STARTTIME_FIELD_NUMBER = 8;
        public static final int ENDTIME_FIELD_NUMBER = 9;
        public static final int ENCRYPT_FIELD_NUMBER = 10;
        public static final int TEMPDATA_FIELD_NUMBER = 11;
        public static final int TEMPVERSION_FIELD_NUMBER = 12;
        private static final long serialVersionUID = 0L;
        private static final TempDataSet DEFAULT_INSTANCE;
        private static final Parser<TempDataSet>
                PARSER = new AbstractParser<TempDataSet>() {

            @Override
            public TempDataSet parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TempDataSet(input, extensionRegistry);
            }
        };

        static {
            DEFAULT_INSTANCE = new TempDataSet();
        }

        private int bitField0_;
        private int flag_;
        private int checksum_;
        private volatile Object vendor_;
        private int product_;
        private int sn_;
        private volatile Object cid_;
        private volatile Object fid_;
        private long startTime_;
        private long endTime_;
        private int encrypt_;
        private List<ChTemperatureData> tempData_;
        private int tempVersion_;
        private byte memoizedIsInitialized = -1;

        private TempDataSet(
                GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private TempDataSet() {
            flag_ = 0;
            checksum_ = 0;
            vendor_ = "";
            product_ = 0;
            sn_ = 0;
            cid_ = "";
            fid_ = "";
            startTime_ = 0L;
            endTime_ = 0L;
            encrypt_ = 0;
            tempData_ = Collections.emptyList();
            tempVersion_ = 0;
        }

        private TempDataSet(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder
                    unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            flag_ = input.readUInt32();
                            break;
                        }
                        case 16: {
                            checksum_ = input.readUInt32();
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();

                            vendor_ = s;
                            break;
                        }
                        case 32: {
                            product_ = input.readUInt32();
                            break;
                        }
                        case 40: {
                            sn_ = input.readUInt32();
                            break;
                        }
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            cid_ = s;
                            break;
                        }
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            fid_ = s;
                            break;
                        }
                        case 64: {
                            startTime_ = input.readUInt64();
                            break;
                        }
                        case 72: {
                            endTime_ = input.readUInt64();
                            break;
                        }
                        case 80: {
                            encrypt_ = input.readUInt32();
                            break;
                        }
                        case 90: {
                            if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                                tempData_ = new ArrayList<ChTemperatureData>();
                                mutable_bitField0_ |= 0x00000400;
                            }
                            tempData_.add(input.readMessage(ChTemperatureData.parser(), extensionRegistry));
                            break;
                        }
                        case 96: {
                            tempVersion_ = input.readUInt32();
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input,
                                    unknownFields,
                                    extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                    tempData_ = Collections.unmodifiableList(tempData_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TempDataProto.internal_static_TempDataSet_descriptor;
        }

        public static TempDataProto.TempDataSet parseFrom(
                ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TempDataProto.TempDataSet parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TempDataProto.TempDataSet parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TempDataProto.TempDataSet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TempDataProto.TempDataSet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TempDataProto.TempDataSet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TempDataProto.TempDataSet parseFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TempDataProto.TempDataSet parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TempDataProto.TempDataSet parseDelimitedFrom(java.io.InputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TempDataProto.TempDataSet parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TempDataProto.TempDataSet parseFrom(
                CodedInputStream input) throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TempDataProto.TempDataSet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TempDataProto.TempDataSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TempDataSet> parser() {
            return PARSER;
        }

        public static TempDataProto.TempDataSet.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TempDataProto.TempDataSet.Builder newBuilder(TempDataProto.TempDataSet prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TempDataProto.internal_static_TempDataSet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TempDataProto.TempDataSet.class,
                            TempDataProto.TempDataSet.Builder.class);
        }

        public int getFlag() {
            return flag_;
        }

        public int getChecksum() {
            return checksum_;
        }

        public String getVendor() {
            Object ref = vendor_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                vendor_ = s;
                return s;
            }
        }

        public ByteString
        getVendorBytes() {
            Object ref = vendor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                vendor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getProduct() {
            return product_;
        }

        public int getSn() {
            return sn_;
        }

        public String getCid() {
            Object ref = cid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                cid_ = s;
                return s;
            }
        }

        public ByteString
        getCidBytes() {
            Object ref = cid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                cid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getFid() {
            Object ref = fid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                fid_ = s;
                return s;
            }
        }

        public ByteString
        getFidBytes() {
            Object ref = fid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public long getStartTime() {
            return startTime_;
        }

        public long getEndTime() {
            return endTime_;
        }

        public int getEncrypt() {
            return encrypt_;
        }

        public List<ChTemperatureData> getTempDataList() {
            return tempData_;
        }

        public List<? extends ChTemperatureDataOrBuilder> getTempDataOrBuilderList() {
            return tempData_;
        }

        public int getTempDataCount() {
            return tempData_.size();
        }

        public ChTemperatureData getTempData(int index) {
            return tempData_.get(index);
        }

        public ChTemperatureDataOrBuilder getTempDataOrBuilder(int index) {
            return tempData_.get(index);
        }

        public int getTempVersion() {
            return tempVersion_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (flag_ != 0) {
                output.writeUInt32(1, flag_);
            }
            if (checksum_ != 0) {
                output.writeUInt32(2, checksum_);
            }
            if (!getVendorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, vendor_);
            }
            if (product_ != 0) {
                output.writeUInt32(4, product_);
            }
            if (sn_ != 0) {
                output.writeUInt32(5, sn_);
            }
            if (!getCidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, cid_);
            }
            if (!getFidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, fid_);
            }
            if (startTime_ != 0L) {
                output.writeUInt64(8, startTime_);
            }
            if (endTime_ != 0L) {
                output.writeUInt64(9, endTime_);
            }
            if (encrypt_ != 0) {
                output.writeUInt32(10, encrypt_);
            }
            for (int i = 0; i < tempData_.size(); i++) {
                output.writeMessage(11, tempData_.get(i));
            }
            if (tempVersion_ != 0) {
                output.writeUInt32(12, tempVersion_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (flag_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, flag_);
            }
            if (checksum_ != 0) {
                size += CodedOutputStream.computeUInt32Size(2, checksum_);
            }
            if (!getVendorBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(3, vendor_);
            }
            if (product_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, product_);
            }
            if (sn_ != 0) {
                size += CodedOutputStream.computeUInt32Size(5, sn_);
            }
            if (!getCidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, cid_);
            }
            if (!getFidBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, fid_);
            }
            if (startTime_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(8, startTime_);
            }
            if (endTime_ != 0L) {
                size += CodedOutputStream.computeUInt64Size(9, endTime_);
            }
            if (encrypt_ != 0) {
                size += CodedOutputStream.computeUInt32Size(10, encrypt_);
            }
            for (int i = 0; i < tempData_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(11, tempData_.get(i));
            }
            if (tempVersion_ != 0) {
                size += CodedOutputStream.computeUInt32Size(12, tempVersion_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TempDataProto.TempDataSet)) {
                return super.equals(obj);
            }
            TempDataProto.TempDataSet other = (TempDataProto.TempDataSet) obj;

            boolean result = true;
            result = result && (getFlag() == other.getFlag());
            result = result && (getChecksum() == other.getChecksum());
            result = result && getVendor()
                    .equals(other.getVendor());
            result = result && (getProduct() == other.getProduct());
            result = result && (getSn() == other.getSn());
            result = result && getCid()
                    .equals(other.getCid());
            result = result && getFid()
                    .equals(other.getFid());
            result = result && (getStartTime() == other.getStartTime());
            result = result && (getEndTime() == other.getEndTime());
            result = result && (getEncrypt() == other.getEncrypt());
            result = result && getTempDataList()
                    .equals(other.getTempDataList());
            result = result && (getTempVersion() == other.getTempVersion());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + FLAG_FIELD_NUMBER;
            hash = (53 * hash) + getFlag();
            hash = (37 * hash) + CHECKSUM_FIELD_NUMBER;
            hash = (53 * hash) + getChecksum();
            hash = (37 * hash) + VENDOR_FIELD_NUMBER;
            hash = (53 * hash) + getVendor()
                    .hashCode();
            hash = (37 * hash) + PRODUCT_FIELD_NUMBER;
            hash = (53 * hash) + getProduct();
            hash = (37 * hash) + SN_FIELD_NUMBER;
            hash = (53 * hash) + getSn();
            hash = (37 * hash) + CID_FIELD_NUMBER;
            hash = (53 * hash) + getCid()
                    .hashCode();
            hash = (37 * hash) + FID_FIELD_NUMBER;
            hash = (53 * hash) + getFid()
                    .hashCode();
            hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getStartTime());
            hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(getEndTime());
            hash = (37 * hash) + ENCRYPT_FIELD_NUMBER;
            hash = (53 * hash) + getEncrypt();
            if (getTempDataCount() > 0) {
                hash = (37 * hash) + TEMPDATA_FIELD_NUMBER;
                hash = (53 * hash) + getTempDataList().hashCode();
            }
            hash = (37 * hash) + TEMPVERSION_FIELD_NUMBER;
            hash = (53 * hash) + getTempVersion();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public TempDataProto.TempDataSet.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public TempDataProto.TempDataSet.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new TempDataProto.TempDataSet.Builder() : new TempDataProto.TempDataSet.Builder().mergeFrom(this);
        }

        @Override
        protected TempDataProto.TempDataSet.Builder newBuilderForType(
                BuilderParent parent) {
            TempDataProto.TempDataSet.Builder builder = new TempDataProto.TempDataSet.Builder(parent);
            return builder;
        }

        @Override
        public TempDataProto.TempDataSet getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<TempDataSet> getParserForType() {
            return PARSER;
        }

        public static final class Builder
                extends GeneratedMessageV3.Builder<TempDataProto.TempDataSet.Builder> implements
                TempDataProto.TempDataSetOrBuilder {
            private int bitField0_;
            private int flag_;
            private int checksum_;
            private Object vendor_;
            private int product_;
            private int sn_;
            private Object cid_;
            private Object fid_;
            private long startTime_;
            private long endTime_;
            private int encrypt_;
            private List<ChTemperatureData> tempData_;
            private RepeatedFieldBuilderV3<ChTemperatureData, ChTemperatureData.Builder, ChTemperatureDataOrBuilder> tempDataBuilder_;
            private int tempVersion_;

            private Builder(BuilderParent parent) {
                super(parent);
                vendor_ = "";
                cid_ = "";
                fid_ = "";
                tempData_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder() {
                vendor_ = "";
                cid_ = "";
                fid_ = "";
                tempData_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TempDataProto.internal_static_TempDataSet_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (TempDataProto.TempDataSet.alwaysUseFieldBuilders) {
                    getTempDataFieldBuilder();
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TempDataProto.internal_static_TempDataSet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TempDataProto.TempDataSet.class, TempDataProto.TempDataSet.Builder.class);
            }

            @Override
            public TempDataProto.TempDataSet.Builder clear() {
                super.clear();
                flag_ = 0;
                checksum_ = 0;
                vendor_ = "";
                product_ = 0;
                sn_ = 0;
                cid_ = "";
                fid_ = "";
                startTime_ = 0L;
                endTime_ = 0L;
                encrypt_ = 0;
                if (tempDataBuilder_ == null) {
                    tempData_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000400);
                } else {
                    tempDataBuilder_.clear();
                }
                tempVersion_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TempDataProto.internal_static_TempDataSet_descriptor;
            }

            @Override
            public TempDataProto.TempDataSet getDefaultInstanceForType() {
                return TempDataProto.TempDataSet.getDefaultInstance();
            }

            @Override
            public TempDataProto.TempDataSet build() {
                TempDataProto.TempDataSet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TempDataProto.TempDataSet buildPartial() {
                TempDataProto.TempDataSet result = new TempDataProto.TempDataSet(this);
                result.flag_ = flag_;
                result.checksum_ = checksum_;
                result.vendor_ = vendor_;
                result.product_ = product_;
                result.sn_ = sn_;
                result.cid_ = cid_;
                result.fid_ = fid_;
                result.startTime_ = startTime_;
                result.endTime_ = endTime_;
                result.encrypt_ = encrypt_;
                if (tempDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000400) == 0x00000400)) {
                        tempData_ = Collections.unmodifiableList(tempData_);
                        bitField0_ = (bitField0_ & ~0x00000400);
                    }
                    result.tempData_ = tempData_;
                } else {
                    result.tempData_ = tempDataBuilder_.build();
                }
                result.tempVersion_ = tempVersion_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public TempDataProto.TempDataSet.Builder clone() {
                return super.clone();
            }

            @Override
            public TempDataProto.TempDataSet.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public TempDataProto.TempDataSet.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public TempDataProto.TempDataSet.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public TempDataProto.TempDataSet.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public TempDataProto.TempDataSet.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public TempDataProto.TempDataSet.Builder mergeFrom(Message other) {
                if (other instanceof TempDataProto.TempDataSet) {
                    return mergeFrom((TempDataProto.TempDataSet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public TempDataProto.TempDataSet.Builder mergeFrom(TempDataProto.TempDataSet other) {
                if (other == TempDataProto.TempDataSet.getDefaultInstance()) {
                    return this;
                }
                if (other.getFlag() != 0) {
                    setFlag(other.getFlag());
                }
                if (other.getChecksum() != 0) {
                    setChecksum(other.getChecksum());
                }
                if (!other.getVendor().isEmpty()) {
                    vendor_ = other.vendor_;
                    onChanged();
                }
                if (other.getProduct() != 0) {
                    setProduct(other.getProduct());
                }
                if (other.getSn() != 0) {
                    setSn(other.getSn());
                }
                if (!other.getCid().isEmpty()) {
                    cid_ = other.cid_;
                    onChanged();
                }
                if (!other.getFid().isEmpty()) {
                    fid_ = other.fid_;
                    onChanged();
                }
                if (other.getStartTime() != 0L) {
                    setStartTime(other.getStartTime());
                }
                if (other.getEndTime() != 0L) {
                    setEndTime(other.getEndTime());
                }
                if (other.getEncrypt() != 0) {
                    setEncrypt(other.getEncrypt());
                }
                if (tempDataBuilder_ == null) {
                    if (!other.tempData_.isEmpty()) {
                        if (tempData_.isEmpty()) {
                            tempData_ = other.tempData_;
                            bitField0_ = (bitField0_ & ~0x00000400);
                        } else {
                            ensureTempDataIsMutable();
                            tempData_.addAll(other.tempData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.tempData_.isEmpty()) {
                        if (tempDataBuilder_.isEmpty()) {
                            tempDataBuilder_.dispose();
                            tempDataBuilder_ = null;
                            tempData_ = other.tempData_;
                            bitField0_ = (bitField0_ & ~0x00000400);
                            tempDataBuilder_ = TempDataProto.TempDataSet.alwaysUseFieldBuilders
                                    ? getTempDataFieldBuilder() : null;
                        } else {
                            tempDataBuilder_.addAllMessages(other.tempData_);
                        }
                    }
                }
                if (other.getTempVersion() != 0) {
                    setTempVersion(other.getTempVersion());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public TempDataProto.TempDataSet.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TempDataProto.TempDataSet parsedMessage = null;
                try {
                    parsedMessage = TempDataProto.TempDataSet.PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TempDataProto.TempDataSet)
                            e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getFlag() {
                return flag_;
            }

            public TempDataProto.TempDataSet.Builder setFlag(int value) {
                flag_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearFlag() {
                flag_ = 0;
                onChanged();
                return this;
            }

            public int getChecksum() {
                return checksum_;
            }

            public TempDataProto.TempDataSet.Builder setChecksum(int value) {
                checksum_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearChecksum() {
                checksum_ = 0;
                onChanged();
                return this;
            }

            public String getVendor() {
                Object ref = vendor_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    vendor_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getVendorBytes() {
                Object ref = vendor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    vendor_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TempDataProto.TempDataSet.Builder setVendor(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                vendor_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearVendor() {

                vendor_ = getDefaultInstance().getVendor();
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder setVendorBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                vendor_ = value;
                onChanged();
                return this;
            }

            public int getProduct() {
                return product_;
            }

            public TempDataProto.TempDataSet.Builder setProduct(int value) {
                product_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearProduct() {
                product_ = 0;
                onChanged();
                return this;
            }

            public int getSn() {
                return sn_;
            }

            public TempDataProto.TempDataSet.Builder setSn(int value) {
                sn_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearSn() {
                sn_ = 0;
                onChanged();
                return this;
            }

            public String getCid() {
                Object ref = cid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    cid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getCidBytes() {
                Object ref = cid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    cid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TempDataProto.TempDataSet.Builder setCid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                cid_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearCid() {

                cid_ = getDefaultInstance().getCid();
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder setCidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                cid_ = value;
                onChanged();
                return this;
            }

            public String getFid() {
                Object ref = fid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    fid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString
            getFidBytes() {
                Object ref = fid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    fid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public TempDataProto.TempDataSet.Builder setFid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                fid_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearFid() {

                fid_ = getDefaultInstance().getFid();
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder setFidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                fid_ = value;
                onChanged();
                return this;
            }

            public long getStartTime() {
                return startTime_;
            }

            public TempDataProto.TempDataSet.Builder setStartTime(long value) {
                startTime_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearStartTime() {
                startTime_ = 0L;
                onChanged();
                return this;
            }

            public long getEndTime() {
                return endTime_;
            }

            public TempDataProto.TempDataSet.Builder setEndTime(long value) {
                endTime_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearEndTime() {
                endTime_ = 0L;
                onChanged();
                return this;
            }

            public int getEncrypt() {
                return encrypt_;
            }

            public TempDataProto.TempDataSet.Builder setEncrypt(int value) {
                encrypt_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearEncrypt() {
                encrypt_ = 0;
                onChanged();
                return this;
            }

            private void ensureTempDataIsMutable() {
                if (!((bitField0_ & 0x00000400) == 0x00000400)) {
                    tempData_ = new ArrayList<ChTemperatureData>(tempData_);
                    bitField0_ |= 0x00000400;
                }
            }

            public List<ChTemperatureData> getTempDataList() {
                if (tempDataBuilder_ == null) {
                    return Collections.unmodifiableList(tempData_);
                } else {
                    return tempDataBuilder_.getMessageList();
                }
            }

            public int getTempDataCount() {
                if (tempDataBuilder_ == null) {
                    return tempData_.size();
                } else {
                    return tempDataBuilder_.getCount();
                }
            }

            public ChTemperatureData getTempData(int index) {
                if (tempDataBuilder_ == null) {
                    return tempData_.get(index);
                } else {
                    return tempDataBuilder_.getMessage(index);
                }
            }

            public TempDataProto.TempDataSet.Builder setTempData(
                    int index, ChTemperatureData value) {
                if (tempDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTempDataIsMutable();
                    tempData_.set(index, value);
                    onChanged();
                } else {
                    tempDataBuilder_.setMessage(index, value);
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder setTempData(
                    int index, ChTemperatureData.Builder builderForValue) {
                if (tempDataBuilder_ == null) {
                    ensureTempDataIsMutable();
                    tempData_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    tempDataBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder addTempData(ChTemperatureData value) {
                if (tempDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTempDataIsMutable();
                    tempData_.add(value);
                    onChanged();
                } else {
                    tempDataBuilder_.addMessage(value);
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder addTempData(
                    int index, ChTemperatureData value) {
                if (tempDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureTempDataIsMutable();
                    tempData_.add(index, value);
                    onChanged();
                } else {
                    tempDataBuilder_.addMessage(index, value);
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder addTempData(
                    ChTemperatureData.Builder builderForValue) {
                if (tempDataBuilder_ == null) {
                    ensureTempDataIsMutable();
                    tempData_.add(builderForValue.build());
                    onChanged();
                } else {
                    tempDataBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder addTempData(
                    int index, ChTemperatureData.Builder builderForValue) {
                if (tempDataBuilder_ == null) {
                    ensureTempDataIsMutable();
                    tempData_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    tempDataBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder addAllTempData(
                    Iterable<? extends ChTemperatureData> values) {
                if (tempDataBuilder_ == null) {
                    ensureTempDataIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, tempData_);
                    onChanged();
                } else {
                    tempDataBuilder_.addAllMessages(values);
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearTempData() {
                if (tempDataBuilder_ == null) {
                    tempData_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000400);
                    onChanged();
                } else {
                    tempDataBuilder_.clear();
                }
                return this;
            }

            public TempDataProto.TempDataSet.Builder removeTempData(int index) {
                if (tempDataBuilder_ == null) {
                    ensureTempDataIsMutable();
                    tempData_.remove(index);
                    onChanged();
                } else {
                    tempDataBuilder_.remove(index);
                }
                return this;
            }

            public ChTemperatureData.Builder getTempDataBuilder(
                    int index) {
                return getTempDataFieldBuilder().getBuilder(index);
            }

            public ChTemperatureDataOrBuilder getTempDataOrBuilder(
                    int index) {
                if (tempDataBuilder_ == null) {
                    return tempData_.get(index);
                } else {
                    return tempDataBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends ChTemperatureDataOrBuilder>
            getTempDataOrBuilderList() {
                if (tempDataBuilder_ != null) {
                    return tempDataBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(tempData_);
                }
            }

            public ChTemperatureData.Builder addTempDataBuilder() {
                return getTempDataFieldBuilder().addBuilder(
                        ChTemperatureData.getDefaultInstance());
            }

            public ChTemperatureData.Builder addTempDataBuilder(
                    int index) {
                return getTempDataFieldBuilder().addBuilder(
                        index, ChTemperatureData.getDefaultInstance());
            }

            public List<ChTemperatureData.Builder>
            getTempDataBuilderList() {
                return getTempDataFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<ChTemperatureData, ChTemperatureData.Builder, ChTemperatureDataOrBuilder>
            getTempDataFieldBuilder() {
                if (tempDataBuilder_ == null) {
                    tempDataBuilder_ = new RepeatedFieldBuilderV3<ChTemperatureData, ChTemperatureData.Builder, ChTemperatureDataOrBuilder>(
                            tempData_,
                            ((bitField0_ & 0x00000400) == 0x00000400),
                            getParentForChildren(),
                            isClean());
                    tempData_ = null;
                }
                return tempDataBuilder_;
            }

            public int getTempVersion() {
                return tempVersion_;
            }

            public TempDataProto.TempDataSet.Builder setTempVersion(int value) {
                tempVersion_ = value;
                onChanged();
                return this;
            }

            public TempDataProto.TempDataSet.Builder clearTempVersion() {
                tempVersion_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final TempDataProto.TempDataSet.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final TempDataProto.TempDataSet.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

}
