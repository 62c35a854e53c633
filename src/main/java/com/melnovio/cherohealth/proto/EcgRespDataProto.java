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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EcgRespDataProto {
    private static final Descriptors.Descriptor internal_static_ecg_EcgRespData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_EcgRespData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ecg_RespData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_RespData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0011EcgRespData.proto\u0012\u0003ecg\"\u00cd\u0001\n\u000bEcgRespData" +
                "\u0012\u0010\n\bchecksum\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006vendor\u0018\u0002 \u0001" +
                "(\t\u0012\u000f\n\u0007product\u0018\u0003 \u0001(\r\u0012\u000b\n\u0003fid\u0018\u0004 \u0001" +
                "(\t\u0012\u0011\n\tstartTime\u0018\u0005 \u0001(\u0004\u0012\u000f\n\u0007endTime\u0018\u0006" +
                " \u0001(\u0004\u0012\u000f\n\u0007encrypt\u0018\u0007 \u0001(\r\u0012\u0015\n\rhypopneaTim" +
                "es\u0018\b \u0001(\r\u0012\u0012\n\napneaTimes\u0018\t \u0001(\r\u0012\u001e\n\u0007respSet" +
                "\u0018\n \u0003(\u000b2\r.ecg.RespData\"-\n\bRespData\u0012\f\n\u0004time\u0018\u0001" +
                " \u0001(\r\u0012\u0013\n\u000bnormalTimes\u0018\u0002 \u0001(\rB1\n\u001dcom.cheroee.chero" +
                "health.protoB\u0010EcgRespDataProtob\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_ecg_EcgRespData_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] strArr = {"Checksum", "Vendor", "Product", "Fid", "StartTime", "EndTime", "Encrypt", "HypopneaTimes", "ApneaTimes", "RespSet"};
        internal_static_ecg_EcgRespData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ecg_EcgRespData_descriptor, strArr);
        internal_static_ecg_RespData_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] strArr2 = {"Time", "NormalTimes"};
        internal_static_ecg_RespData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_ecg_RespData_descriptor, strArr2);
    }

    private EcgRespDataProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface EcgRespDataOrBuilder extends MessageOrBuilder {
        int getApneaTimes();

        int getChecksum();

        int getEncrypt();

        long getEndTime();

        String getFid();

        ByteString getFidBytes();

        int getHypopneaTimes();

        int getProduct();

        RespData getRespSet(int i);

        int getRespSetCount();

        List<RespData> getRespSetList();

        RespDataOrBuilder getRespSetOrBuilder(int i);

        List<? extends RespDataOrBuilder> getRespSetOrBuilderList();

        long getStartTime();

        String getVendor();

        ByteString getVendorBytes();
    }

    public interface RespDataOrBuilder extends MessageOrBuilder {
        int getNormalTimes();

        int getTime();
    }

    public static final class RespData extends GeneratedMessageV3 implements RespDataOrBuilder {
        public static final int NORMALTIMES_FIELD_NUMBER = 2;
        public static final int TIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final RespData DEFAULT_INSTANCE = new RespData();
        private static final Parser<RespData> PARSER = new AbstractParser<RespData>() {
            @Override
            public RespData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RespData(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized;
        private int normalTimes_;
        private int time_;

        private RespData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RespData() {
            this.memoizedIsInitialized = -1;
            this.time_ = 0;
            this.normalTimes_ = 0;
        }

        private RespData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.time_ = input.readUInt32();
                        } else if (tag == 16) {
                            this.normalTimes_ = input.readUInt32();
                        } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_ecg_RespData_descriptor;
        }

        public static RespData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RespData> parser() {
            return PARSER;
        }

        public static RespData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RespData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RespData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RespData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RespData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RespData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public RespData.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public RespData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new RespData.Builder() : new RespData.Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public RespData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<RespData> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ecg_RespData_fieldAccessorTable.ensureFieldAccessorsInitialized(RespData.class, Builder.class);
        }

        @Override
        public int getTime() {
            return this.time_;
        }

        @Override
        public int getNormalTimes() {
            return this.normalTimes_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.time_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.normalTimes_;
            if (i2 != 0) {
                output.writeUInt32(2, i2);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.time_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            int i2 = this.normalTimes_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i2);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RespData)) {
                return super.equals(obj);
            }
            RespData other = (RespData) obj;
            return ((true && getTime() == other.getTime()) && getNormalTimes() == other.getNormalTimes()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getTime()) * 37;
            this.memoizedHashCode = ((((hash + 2) * 53) + getNormalTimes()) * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RespDataOrBuilder {
            private int normalTimes_;
            private int time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_ecg_RespData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_ecg_RespData_fieldAccessorTable.ensureFieldAccessorsInitialized(RespData.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Nothing to force; fields are scalar primitives
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = 0;
                this.normalTimes_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_ecg_RespData_descriptor;
            }

            @Override
            public RespData getDefaultInstanceForType() {
                return RespData.getDefaultInstance();
            }

            @Override
            public RespData build() {
                RespData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public RespData buildPartial() {
                RespData result = new RespData(this);
                result.time_ = time_;
                result.normalTimes_ = normalTimes_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RespData) {
                    return mergeFrom((RespData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RespData other) {
                if (other == RespData.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0) {
                    setTime(other.getTime());
                }
                if (other.getNormalTimes() != 0) {
                    setNormalTimes(other.getNormalTimes());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RespData parsedMessage = null;
                try {
                    try {
                        parsedMessage = (RespData) RespData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (RespData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getTime() {
                return this.time_;
            }

            public Builder setTime(int value) {
                this.time_ = value;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                this.time_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getNormalTimes() {
                return this.normalTimes_;
            }

            public Builder setNormalTimes(int value) {
                this.normalTimes_ = value;
                onChanged();
                return this;
            }

            public Builder clearNormalTimes() {
                this.normalTimes_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class EcgRespData extends GeneratedMessageV3 implements EcgRespDataOrBuilder {
        public static final int APNEATIMES_FIELD_NUMBER = 9;
        public static final int CHECKSUM_FIELD_NUMBER = 1;
        public static final int ENCRYPT_FIELD_NUMBER = 7;
        public static final int ENDTIME_FIELD_NUMBER = 6;
        public static final int FID_FIELD_NUMBER = 4;
        public static final int HYPOPNEATIMES_FIELD_NUMBER = 8;
        public static final int PRODUCT_FIELD_NUMBER = 3;
        public static final int RESPSET_FIELD_NUMBER = 10;
        public static final int STARTTIME_FIELD_NUMBER = 5;
        public static final int VENDOR_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final EcgRespData DEFAULT_INSTANCE = new EcgRespData();
        private static final Parser<EcgRespData> PARSER = new AbstractParser<EcgRespData>() {
            @Override
            public EcgRespData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EcgRespData(input, extensionRegistry);
            }
        };
        private int apneaTimes_;
        private int bitField0_;
        private int checksum_;
        private int encrypt_;
        private long endTime_;
        private volatile Object fid_;
        private int hypopneaTimes_;
        private byte memoizedIsInitialized;
        private int product_;
        private List<RespData> respSet_;
        private long startTime_;
        private volatile Object vendor_;

        private EcgRespData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private EcgRespData() {
            this.memoizedIsInitialized = -1;
            this.checksum_ = 0;
            this.vendor_ = "";
            this.product_ = 0;
            this.fid_ = "";
            this.startTime_ = 0L;
            this.endTime_ = 0L;
            this.encrypt_ = 0;
            this.hypopneaTimes_ = 0;
            this.apneaTimes_ = 0;
            this.respSet_ = Collections.emptyList();
        }

        private EcgRespData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.checksum_ = input.readUInt32();
                        } else if (tag == 18) {
                            this.vendor_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.product_ = input.readUInt32();
                        } else if (tag == 34) {
                            this.fid_ = input.readStringRequireUtf8();
                        } else if (tag == 40) {
                            this.startTime_ = input.readUInt64();
                        } else if (tag == 48) {
                            this.endTime_ = input.readUInt64();
                        } else if (tag == 56) {
                            this.encrypt_ = input.readUInt32();
                        } else if (tag == 64) {
                            this.hypopneaTimes_ = input.readUInt32();
                        } else if (tag == 72) {
                            this.apneaTimes_ = input.readUInt32();
                        } else if (tag == 82) {
                            if ((mutable_bitField0_ & 512) != 512) {
                                this.respSet_ = new ArrayList<>();
                                mutable_bitField0_ |= 512;
                            }
                            this.respSet_.add(input.readMessage(RespData.parser(), extensionRegistry));
                        } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 512) == 512) {
                        this.respSet_ = Collections.unmodifiableList(this.respSet_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 512) == 512) {
                this.respSet_ = Collections.unmodifiableList(this.respSet_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_ecg_EcgRespData_descriptor;
        }

        public static EcgRespData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EcgRespData> parser() {
            return PARSER;
        }

        public static EcgRespData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EcgRespData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgRespData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EcgRespData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgRespData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EcgRespData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static EcgRespData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EcgRespData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcgRespData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EcgRespData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static EcgRespData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static EcgRespData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EcgRespData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public EcgRespData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<EcgRespData> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_ecg_EcgRespData_fieldAccessorTable.ensureFieldAccessorsInitialized(EcgRespData.class, Builder.class);
        }

        @Override
        public int getChecksum() {
            return this.checksum_;
        }

        @Override
        public String getVendor() {
            Object ref = this.vendor_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.vendor_ = s;
            return s;
        }

        @Override
        public ByteString getVendorBytes() {
            Object ref = this.vendor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vendor_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public int getProduct() {
            return this.product_;
        }

        @Override
        public String getFid() {
            Object ref = this.fid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.fid_ = s;
            return s;
        }

        @Override
        public ByteString getFidBytes() {
            Object ref = this.fid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public long getStartTime() {
            return this.startTime_;
        }

        @Override
        public long getEndTime() {
            return this.endTime_;
        }

        @Override
        public int getEncrypt() {
            return this.encrypt_;
        }

        @Override
        public int getHypopneaTimes() {
            return this.hypopneaTimes_;
        }

        @Override
        public int getApneaTimes() {
            return this.apneaTimes_;
        }

        @Override
        public List<RespData> getRespSetList() {
            return this.respSet_;
        }

        @Override
        public List<? extends RespDataOrBuilder> getRespSetOrBuilderList() {
            return this.respSet_;
        }

        @Override
        public int getRespSetCount() {
            return this.respSet_.size();
        }

        @Override
        public RespData getRespSet(int index) {
            return this.respSet_.get(index);
        }

        @Override
        public RespDataOrBuilder getRespSetOrBuilder(int index) {
            return this.respSet_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.checksum_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            if (!getVendorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.vendor_);
            }
            int i2 = this.product_;
            if (i2 != 0) {
                output.writeUInt32(3, i2);
            }
            if (!getFidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 4, this.fid_);
            }
            long j = this.startTime_;
            if (j != 0) {
                output.writeUInt64(5, j);
            }
            long j2 = this.endTime_;
            if (j2 != 0) {
                output.writeUInt64(6, j2);
            }
            int i3 = this.encrypt_;
            if (i3 != 0) {
                output.writeUInt32(7, i3);
            }
            int i4 = this.hypopneaTimes_;
            if (i4 != 0) {
                output.writeUInt32(8, i4);
            }
            int i5 = this.apneaTimes_;
            if (i5 != 0) {
                output.writeUInt32(9, i5);
            }
            for (int i6 = 0; i6 < this.respSet_.size(); i6++) {
                output.writeMessage(10, this.respSet_.get(i6));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            int i = this.checksum_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            if (!getVendorBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.vendor_);
            }
            int i2 = this.product_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i2);
            }
            if (!getFidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.fid_);
            }
            long j = this.startTime_;
            if (j != 0) {
                size2 += CodedOutputStream.computeUInt64Size(5, j);
            }
            long j2 = this.endTime_;
            if (j2 != 0) {
                size2 += CodedOutputStream.computeUInt64Size(6, j2);
            }
            int i3 = this.encrypt_;
            if (i3 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(7, i3);
            }
            int i4 = this.hypopneaTimes_;
            if (i4 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(8, i4);
            }
            int i5 = this.apneaTimes_;
            if (i5 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(9, i5);
            }
            for (int i6 = 0; i6 < this.respSet_.size(); i6++) {
                size2 += CodedOutputStream.computeMessageSize(10, this.respSet_.get(i6));
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EcgRespData)) {
                return super.equals(obj);
            }
            EcgRespData other = (EcgRespData) obj;
            return getChecksum() == other.getChecksum()
                    && getVendor().equals(other.getVendor())
                    && getProduct() == other.getProduct()
                    && getFid().equals(other.getFid())
                    && getStartTime() == other.getStartTime()
                    && getEndTime() == other.getEndTime()
                    && getEncrypt() == other.getEncrypt()
                    && getHypopneaTimes() == other.getHypopneaTimes()
                    && getApneaTimes() == other.getApneaTimes()
                    && getRespSetList().equals(other.getRespSetList())
                    && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getChecksum()) * 37;
            int hash2 = (hash + 2) * 53 + getVendor().hashCode();
            hash2 = (hash2 * 37 + 3) * 53 + getProduct();
            hash2 = (hash2 * 37 + 4) * 53 + getFid().hashCode();
            hash2 = (hash2 * 37 + 5) * 53 + Internal.hashLong(getStartTime());
            hash2 = (hash2 * 37 + 6) * 53 + Internal.hashLong(getEndTime());
            hash2 = (hash2 * 37 + 7) * 53 + getEncrypt();
            hash2 = (hash2 * 37 + 8) * 53 + getHypopneaTimes();
            hash2 = (hash2 * 37 + 9) * 53 + getApneaTimes();
            if (getRespSetCount() > 0) {
                hash2 = (((hash2 * 37) + 10) * 53) + getRespSetList().hashCode();
            }
            this.memoizedHashCode = (hash2 * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EcgRespDataOrBuilder {
            private int apneaTimes_;
            private int bitField0_;
            private int checksum_;
            private int encrypt_;
            private long endTime_;
            private Object fid_;
            private int hypopneaTimes_;
            private int product_;
            private RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> respSetBuilder_;
            private List<RespData> respSet_;
            private long startTime_;
            private Object vendor_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_ecg_EcgRespData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_ecg_EcgRespData_fieldAccessorTable.ensureFieldAccessorsInitialized(EcgRespData.class, Builder.class);
            }

            private Builder() {
                this.vendor_ = "";
                this.fid_ = "";
                this.respSet_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.vendor_ = "";
                this.fid_ = "";
                this.respSet_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (EcgRespData.alwaysUseFieldBuilders) {
                    getRespSetFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.checksum_ = 0;
                this.vendor_ = "";
                this.product_ = 0;
                this.fid_ = "";
                this.startTime_ = 0L;
                this.endTime_ = 0L;
                this.encrypt_ = 0;
                this.hypopneaTimes_ = 0;
                this.apneaTimes_ = 0;
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.respSet_ = Collections.emptyList();
                    this.bitField0_ &= -513;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_ecg_EcgRespData_descriptor;
            }

            @Override
            public EcgRespData getDefaultInstanceForType() {
                return EcgRespData.getDefaultInstance();
            }

            @Override
            public EcgRespData build() {
                EcgRespData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public EcgRespData buildPartial() {
                EcgRespData result = new EcgRespData(this);
                result.checksum_ = this.checksum_;
                result.vendor_ = this.vendor_;
                result.product_ = this.product_;
                result.fid_ = this.fid_;
                result.startTime_ = this.startTime_;
                result.endTime_ = this.endTime_;
                result.encrypt_ = this.encrypt_;
                result.hypopneaTimes_ = this.hypopneaTimes_;
                result.apneaTimes_ = this.apneaTimes_;
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 512) == 512) {
                        this.respSet_ = Collections.unmodifiableList(this.respSet_);
                        this.bitField0_ &= -513;
                    }
                    result.respSet_ = this.respSet_;
                } else {
                    result.respSet_ = repeatedFieldBuilderV3.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof EcgRespData) {
                    return mergeFrom((EcgRespData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(EcgRespData other) {
                if (other == EcgRespData.getDefaultInstance()) {
                    return this;
                }
                if (other.getChecksum() != 0) {
                    setChecksum(other.getChecksum());
                }
                if (!other.getVendor().isEmpty()) {
                    this.vendor_ = other.vendor_;
                    onChanged();
                }
                if (other.getProduct() != 0) {
                    setProduct(other.getProduct());
                }
                if (!other.getFid().isEmpty()) {
                    this.fid_ = other.fid_;
                    onChanged();
                }
                if (other.getStartTime() != 0) {
                    setStartTime(other.getStartTime());
                }
                if (other.getEndTime() != 0) {
                    setEndTime(other.getEndTime());
                }
                if (other.getEncrypt() != 0) {
                    setEncrypt(other.getEncrypt());
                }
                if (other.getHypopneaTimes() != 0) {
                    setHypopneaTimes(other.getHypopneaTimes());
                }
                if (other.getApneaTimes() != 0) {
                    setApneaTimes(other.getApneaTimes());
                }
                if (this.respSetBuilder_ == null) {
                    if (!other.respSet_.isEmpty()) {
                        if (this.respSet_.isEmpty()) {
                            this.respSet_ = other.respSet_;
                            this.bitField0_ &= -513;
                        } else {
                            ensureRespSetIsMutable();
                            this.respSet_.addAll(other.respSet_);
                        }
                        onChanged();
                    }
                } else if (!other.respSet_.isEmpty()) {
                    if (this.respSetBuilder_.isEmpty()) {
                        this.respSetBuilder_.dispose();
                        this.respSetBuilder_ = null;
                        this.respSet_ = other.respSet_;
                        this.bitField0_ &= -513;
                        this.respSetBuilder_ = EcgRespData.alwaysUseFieldBuilders ? getRespSetFieldBuilder() : null;
                    } else {
                        this.respSetBuilder_.addAllMessages(other.respSet_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                EcgRespData parsedMessage = null;
                try {
                    try {
                        parsedMessage = (EcgRespData) EcgRespData.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (EcgRespData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public int getChecksum() {
                return this.checksum_;
            }

            public Builder setChecksum(int value) {
                this.checksum_ = value;
                onChanged();
                return this;
            }

            public Builder clearChecksum() {
                this.checksum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getVendor() {
                Object ref = this.vendor_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.vendor_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getVendorBytes() {
                Object ref = this.vendor_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.vendor_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setVendor(String value) {
                if (value != null) {
                    this.vendor_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearVendor() {
                this.vendor_ = EcgRespData.getDefaultInstance().getVendor();
                onChanged();
                return this;
            }

            public Builder setVendorBytes(ByteString value) {
                if (value != null) {
                    EcgRespData.checkByteStringIsUtf8(value);
                    this.vendor_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getProduct() {
                return this.product_;
            }

            public Builder setProduct(int value) {
                this.product_ = value;
                onChanged();
                return this;
            }

            public Builder clearProduct() {
                this.product_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getFid() {
                Object ref = this.fid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    this.fid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFidBytes() {
                Object ref = this.fid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFid(String value) {
                if (value != null) {
                    this.fid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearFid() {
                this.fid_ = EcgRespData.getDefaultInstance().getFid();
                onChanged();
                return this;
            }

            public Builder setFidBytes(ByteString value) {
                if (value != null) {
                    EcgRespData.checkByteStringIsUtf8(value);
                    this.fid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public long getStartTime() {
                return this.startTime_;
            }

            public Builder setStartTime(long value) {
                this.startTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearStartTime() {
                this.startTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public long getEndTime() {
                return this.endTime_;
            }

            public Builder setEndTime(long value) {
                this.endTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTime() {
                this.endTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public int getEncrypt() {
                return this.encrypt_;
            }

            public Builder setEncrypt(int value) {
                this.encrypt_ = value;
                onChanged();
                return this;
            }

            public Builder clearEncrypt() {
                this.encrypt_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getHypopneaTimes() {
                return this.hypopneaTimes_;
            }

            public Builder setHypopneaTimes(int value) {
                this.hypopneaTimes_ = value;
                onChanged();
                return this;
            }

            public Builder clearHypopneaTimes() {
                this.hypopneaTimes_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getApneaTimes() {
                return this.apneaTimes_;
            }

            public Builder setApneaTimes(int value) {
                this.apneaTimes_ = value;
                onChanged();
                return this;
            }

            public Builder clearApneaTimes() {
                this.apneaTimes_ = 0;
                onChanged();
                return this;
            }

            private void ensureRespSetIsMutable() {
                if ((this.bitField0_ & 512) != 512) {
                    this.respSet_ = new ArrayList<>(this.respSet_);
                    this.bitField0_ |= 512;
                }
            }

            @Override
            public List<RespData> getRespSetList() {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.respSet_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getRespSetCount() {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.respSet_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public RespData getRespSet(int index) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.respSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setRespSet(int index, RespData value) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureRespSetIsMutable();
                        this.respSet_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setRespSet(int index, RespData.Builder builderForValue) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRespSetIsMutable();
                    this.respSet_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addRespSet(RespData value) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureRespSetIsMutable();
                        this.respSet_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addRespSet(int index, RespData value) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureRespSetIsMutable();
                        this.respSet_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addRespSet(RespData.Builder builderForValue) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRespSetIsMutable();
                    this.respSet_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addRespSet(int index, RespData.Builder builderForValue) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRespSetIsMutable();
                    this.respSet_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllRespSet(Iterable<? extends RespData> values) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRespSetIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.respSet_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearRespSet() {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.respSet_ = Collections.emptyList();
                    this.bitField0_ &= -513;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeRespSet(int index) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRespSetIsMutable();
                    this.respSet_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public RespData.Builder getRespSetBuilder(int index) {
                return getRespSetFieldBuilder().getBuilder(index);
            }

            @Override
            public RespDataOrBuilder getRespSetOrBuilder(int index) {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.respSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends RespDataOrBuilder> getRespSetOrBuilderList() {
                RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> repeatedFieldBuilderV3 = this.respSetBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.respSet_);
            }

            public RespData.Builder addRespSetBuilder() {
                return getRespSetFieldBuilder().addBuilder(RespData.getDefaultInstance());
            }

            public RespData.Builder addRespSetBuilder(int index) {
                return getRespSetFieldBuilder().addBuilder(index, RespData.getDefaultInstance());
            }

            public List<RespData.Builder> getRespSetBuilderList() {
                return getRespSetFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<RespData, RespData.Builder, RespDataOrBuilder> getRespSetFieldBuilder() {
                if (this.respSetBuilder_ == null) {
                    this.respSetBuilder_ = new RepeatedFieldBuilderV3<>(this.respSet_, (this.bitField0_ & 512) == 512, getParentForChildren(), isClean());
                    this.respSet_ = null;
                }
                return this.respSetBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
