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

public final class DetectDataProto {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_ecg_BeatData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_BeatData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ecg_DetectData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_DetectData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_ecg_DoubleData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_ecg_DoubleData_fieldAccessorTable;

    public interface BeatDataOrBuilder extends MessageOrBuilder {
        int getAbnormalbeat(int i);

        int getAbnormalbeatCount();

        List<Integer> getAbnormalbeatList();

        int getBeatType();

        int getHeartRate();

        String getMorphFid();

        ByteString getMorphFidBytes();

        int getMorphType();

        int getQrsDelay();

        int getQrsIndex();

        int getRrInterval();

        int getTime();
    }

    public interface DetectDataOrBuilder extends MessageOrBuilder {
        int getChecksum();

        String getCid();

        ByteString getCidBytes();

        BeatData getDetectSet(int i);

        int getDetectSetCount();

        List<BeatData> getDetectSetList();

        BeatDataOrBuilder getDetectSetOrBuilder(int i);

        List<? extends BeatDataOrBuilder> getDetectSetOrBuilderList();

        DoubleData getDoubleSet(int i);

        int getDoubleSetCount();

        List<DoubleData> getDoubleSetList();

        DoubleDataOrBuilder getDoubleSetOrBuilder(int i);

        List<? extends DoubleDataOrBuilder> getDoubleSetOrBuilderList();

        int getEcgFreqs();

        int getEncrypt();

        long getEndTime();

        String getFid();

        ByteString getFidBytes();

        int getFlag();

        int getLeads();

        int getProduct();

        String getSn();

        ByteString getSnBytes();

        long getStartTime();

        String getVendor();

        ByteString getVendorBytes();
    }

    public interface DoubleDataOrBuilder extends MessageOrBuilder {
        int getDoubleClick();

        int getTime();
    }

    private DetectDataProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class DetectData extends GeneratedMessageV3 implements DetectDataOrBuilder {
        public static final int CHECKSUM_FIELD_NUMBER = 2;
        public static final int CID_FIELD_NUMBER = 6;
        public static final int DETECTSET_FIELD_NUMBER = 13;
        public static final int DOUBLESET_FIELD_NUMBER = 14;
        public static final int ECGFREQS_FIELD_NUMBER = 9;
        public static final int ENCRYPT_FIELD_NUMBER = 12;
        public static final int ENDTIME_FIELD_NUMBER = 11;
        public static final int FID_FIELD_NUMBER = 7;
        public static final int FLAG_FIELD_NUMBER = 1;
        public static final int LEADS_FIELD_NUMBER = 8;
        public static final int PRODUCT_FIELD_NUMBER = 4;
        public static final int SN_FIELD_NUMBER = 5;
        public static final int STARTTIME_FIELD_NUMBER = 10;
        public static final int VENDOR_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private volatile Object cid_;
        private int encrypt_;
        private long endTime_;
        private volatile Object fid_;
        private int flag_;
        private int product_;
        private volatile Object sn_;
        private long startTime_;
        private volatile Object vendor_;
        private int checksum_;
        private int leads_;
        private int ecgFreqs_;
        private List<BeatData> detectSet_;
        private List<DoubleData> doubleSet_;
        private byte memoizedIsInitialized = -1;
        private static final DetectData DEFAULT_INSTANCE = new DetectData();
        private static final Parser<DetectData> PARSER = new AbstractParser<DetectData>() {
            @Override
            public DetectData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DetectData(input, extensionRegistry);
            }
        };

        private DetectData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DetectData() {
            this.flag_ = 0;
            this.checksum_ = 0;
            this.vendor_ = "";
            this.product_ = 0;
            this.sn_ = "";
            this.cid_ = "";
            this.fid_ = "";
            this.leads_ = 0;
            this.ecgFreqs_ = 0;
            this.startTime_ = 0L;
            this.endTime_ = 0L;
            this.encrypt_ = 0;
            this.detectSet_ = Collections.emptyList();
            this.doubleSet_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DetectData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutableBitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.flag_ = input.readUInt32();
                            break;
                        case 16:
                            this.checksum_ = input.readUInt32();
                            break;
                        case 26:
                            this.vendor_ = input.readStringRequireUtf8();
                            break;
                        case 32:
                            this.product_ = input.readUInt32();
                            break;
                        case 42:
                            this.sn_ = input.readStringRequireUtf8();
                            break;
                        case 50:
                            this.cid_ = input.readStringRequireUtf8();
                            break;
                        case 58:
                            this.fid_ = input.readStringRequireUtf8();
                            break;
                        case 64:
                            this.leads_ = input.readUInt32();
                            break;
                        case 72:
                            this.ecgFreqs_ = input.readUInt32();
                            break;
                        case 80:
                            this.startTime_ = input.readUInt64();
                            break;
                        case 88:
                            this.endTime_ = input.readUInt64();
                            break;
                        case 96:
                            this.encrypt_ = input.readUInt32();
                            break;
                        case 106:
                            if ((mutableBitField0_ & 4096) != 4096) {
                                this.detectSet_ = new ArrayList<>();
                                mutableBitField0_ |= 4096;
                            }
                            this.detectSet_.add(input.readMessage(BeatData.parser(), extensionRegistry));
                            break;
                        case 114:
                            if ((mutableBitField0_ & 8192) != 8192) {
                                this.doubleSet_ = new ArrayList<>();
                                mutableBitField0_ |= 8192;
                            }
                            this.doubleSet_.add(input.readMessage(DoubleData.parser(), extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0_ & 4096) == 4096) {
                    this.detectSet_ = Collections.unmodifiableList(this.detectSet_);
                }
                if ((mutableBitField0_ & 8192) == 8192) {
                    this.doubleSet_ = Collections.unmodifiableList(this.doubleSet_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DetectDataProto.internal_static_ecg_DetectData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DetectDataProto.internal_static_ecg_DetectData_fieldAccessorTable.ensureFieldAccessorsInitialized(DetectData.class, Builder.class);
        }

        @Override
        public int getFlag() {
            return this.flag_;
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
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public String getSn() {
            Object ref = this.sn_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.sn_ = s;
            return s;
        }

        @Override
        public ByteString getSnBytes() {
            Object ref = this.sn_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sn_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getCid() {
            Object ref = this.cid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.cid_ = s;
            return s;
        }

        @Override
        public ByteString getCidBytes() {
            Object ref = this.cid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.cid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getFid() {
            Object ref = this.fid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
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
        public int getLeads() {
            return this.leads_;
        }

        @Override
        public int getEcgFreqs() {
            return this.ecgFreqs_;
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
        public List<BeatData> getDetectSetList() {
            return this.detectSet_;
        }

        @Override
        public List<? extends BeatDataOrBuilder> getDetectSetOrBuilderList() {
            return this.detectSet_;
        }

        @Override
        public int getDetectSetCount() {
            return this.detectSet_.size();
        }

        @Override
        public BeatData getDetectSet(int index) {
            return this.detectSet_.get(index);
        }

        @Override
        public BeatDataOrBuilder getDetectSetOrBuilder(int index) {
            return this.detectSet_.get(index);
        }

        @Override
        public List<DoubleData> getDoubleSetList() {
            return this.doubleSet_;
        }

        @Override
        public List<? extends DoubleDataOrBuilder> getDoubleSetOrBuilderList() {
            return this.doubleSet_;
        }

        @Override
        public int getDoubleSetCount() {
            return this.doubleSet_.size();
        }

        @Override
        public DoubleData getDoubleSet(int index) {
            return this.doubleSet_.get(index);
        }

        @Override
        public DoubleDataOrBuilder getDoubleSetOrBuilder(int index) {
            return this.doubleSet_.get(index);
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.flag_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.checksum_;
            if (i2 != 0) {
                output.writeUInt32(2, i2);
            }
            if (!getVendorBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.vendor_);
            }
            int i3 = this.product_;
            if (i3 != 0) {
                output.writeUInt32(4, i3);
            }
            if (!getSnBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 5, this.sn_);
            }
            if (!getCidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 6, this.cid_);
            }
            if (!getFidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 7, this.fid_);
            }
            int i4 = this.leads_;
            if (i4 != 0) {
                output.writeUInt32(8, i4);
            }
            int i5 = this.ecgFreqs_;
            if (i5 != 0) {
                output.writeUInt32(9, i5);
            }
            long j = this.startTime_;
            if (j != 0) {
                output.writeUInt64(10, j);
            }
            long j2 = this.endTime_;
            if (j2 != 0) {
                output.writeUInt64(11, j2);
            }
            int i6 = this.encrypt_;
            if (i6 != 0) {
                output.writeUInt32(12, i6);
            }
            for (int i7 = 0; i7 < this.detectSet_.size(); i7++) {
                output.writeMessage(13, this.detectSet_.get(i7));
            }
            for (int i8 = 0; i8 < this.doubleSet_.size(); i8++) {
                output.writeMessage(14, this.doubleSet_.get(i8));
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
            int i = this.flag_;
            if (i != 0) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, i);
            }
            int i2 = this.checksum_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i2);
            }
            if (!getVendorBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.vendor_);
            }
            int i3 = this.product_;
            if (i3 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(4, i3);
            }
            if (!getSnBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.sn_);
            }
            if (!getCidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(6, this.cid_);
            }
            if (!getFidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(7, this.fid_);
            }
            int i4 = this.leads_;
            if (i4 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(8, i4);
            }
            int i5 = this.ecgFreqs_;
            if (i5 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(9, i5);
            }
            long j = this.startTime_;
            if (j != 0) {
                size2 += CodedOutputStream.computeUInt64Size(10, j);
            }
            long j2 = this.endTime_;
            if (j2 != 0) {
                size2 += CodedOutputStream.computeUInt64Size(11, j2);
            }
            int i6 = this.encrypt_;
            if (i6 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(12, i6);
            }
            for (int i7 = 0; i7 < this.detectSet_.size(); i7++) {
                size2 += CodedOutputStream.computeMessageSize(13, this.detectSet_.get(i7));
            }
            for (int i8 = 0; i8 < this.doubleSet_.size(); i8++) {
                size2 += CodedOutputStream.computeMessageSize(14, this.doubleSet_.get(i8));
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
            if (!(obj instanceof DetectData)) {
                return super.equals(obj);
            }
            DetectData other = (DetectData) obj;
            return getFlag() == other.getFlag() && getChecksum() == other.getChecksum() && getVendor().equals(other.getVendor()) && getProduct() == other.getProduct() && getSn().equals(other.getSn()) && getCid().equals(other.getCid()) && getFid().equals(other.getFid()) && getLeads() == other.getLeads() && getEcgFreqs() == other.getEcgFreqs() && getStartTime() == other.getStartTime() && getEndTime() == other.getEndTime() && getEncrypt() == other.getEncrypt() && getDetectSetList().equals(other.getDetectSetList()) && getDoubleSetList().equals(other.getDoubleSetList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getFlag()) * 37 + 2) * 53
                    + getChecksum()) * 37 + 3) * 53 + getVendor().hashCode()) * 37 + 4) * 53 + getProduct()) * 37 + 5)
                    * 53 + getSn().hashCode()) * 37 + 6) * 53 + getCid().hashCode()) * 37 + 7) * 53
                    + getFid().hashCode()) * 37 + 8) * 53 + getLeads()) * 37 + 9) * 53 + getEcgFreqs()) * 37 + 10) * 53
                    + Internal.hashLong(getStartTime())) * 37 + 11) * 53 + Internal.hashLong(getEndTime())) * 37 + 12)
                    * 53 + getEncrypt();
            if (getDetectSetCount() > 0) {
                hash2 = (((hash2 * 37) + 13) * 53) + getDetectSetList().hashCode();
            }
            if (getDoubleSetCount() > 0) {
                hash2 = (((hash2 * 37) + 14) * 53) + getDoubleSetList().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static DetectData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DetectData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DetectData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DetectData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DetectData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DetectData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DetectData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DetectData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DetectData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DetectData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DetectData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DetectData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DetectDataOrBuilder {
            private int bitField0_;
            private int checksum_;
            private Object cid_;
            private RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> detectSetBuilder_;
            private List<BeatData> detectSet_;
            private RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> doubleSetBuilder_;
            private List<DoubleData> doubleSet_;
            private int ecgFreqs_;
            private int encrypt_;
            private long endTime_;
            private Object fid_;
            private int flag_;
            private int leads_;
            private int product_;
            private Object sn_;
            private long startTime_;
            private Object vendor_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DetectDataProto.internal_static_ecg_DetectData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DetectDataProto.internal_static_ecg_DetectData_fieldAccessorTable.ensureFieldAccessorsInitialized(DetectData.class, Builder.class);
            }

            private Builder() {
                this.vendor_ = "";
                this.sn_ = "";
                this.cid_ = "";
                this.fid_ = "";
                this.detectSet_ = Collections.emptyList();
                this.doubleSet_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.vendor_ = "";
                this.sn_ = "";
                this.cid_ = "";
                this.fid_ = "";
                this.detectSet_ = Collections.emptyList();
                this.doubleSet_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DetectData.alwaysUseFieldBuilders) {
                    getDetectSetFieldBuilder();
                    getDoubleSetFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.flag_ = 0;
                this.checksum_ = 0;
                this.vendor_ = "";
                this.product_ = 0;
                this.sn_ = "";
                this.cid_ = "";
                this.fid_ = "";
                this.leads_ = 0;
                this.ecgFreqs_ = 0;
                this.startTime_ = 0;
                this.endTime_ = 0;
                this.encrypt_ = 0;
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.detectSet_ = Collections.emptyList();
                    this.bitField0_ &= -4097;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV32 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV32 == null) {
                    this.doubleSet_ = Collections.emptyList();
                    this.bitField0_ &= -8193;
                } else {
                    repeatedFieldBuilderV32.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DetectDataProto.internal_static_ecg_DetectData_descriptor;
            }

            @Override
            public DetectData getDefaultInstanceForType() {
                return DetectData.getDefaultInstance();
            }

            @Override
            public DetectData build() {
                DetectData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DetectData buildPartial() {
                DetectData result = new DetectData(this);
                result.flag_ = this.flag_;
                result.checksum_ = this.checksum_;
                result.vendor_ = this.vendor_;
                result.product_ = this.product_;
                result.sn_ = this.sn_;
                result.cid_ = this.cid_;
                result.fid_ = this.fid_;
                result.leads_ = this.leads_;
                result.ecgFreqs_ = this.ecgFreqs_;
                result.startTime_ = this.startTime_;
                result.endTime_ = this.endTime_;
                result.encrypt_ = this.encrypt_;
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4096) == 4096) {
                        this.detectSet_ = Collections.unmodifiableList(this.detectSet_);
                        this.bitField0_ &= -4097;
                    }
                    result.detectSet_ = this.detectSet_;
                } else {
                    result.detectSet_ = repeatedFieldBuilderV3.build();
                }
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV32 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV32 == null) {
                    if ((this.bitField0_ & 8192) == 8192) {
                        this.doubleSet_ = Collections.unmodifiableList(this.doubleSet_);
                        this.bitField0_ &= -8193;
                    }
                    result.doubleSet_ = this.doubleSet_;
                } else {
                    result.doubleSet_ = repeatedFieldBuilderV32.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DetectData) {
                    return mergeFrom((DetectData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DetectData other) {
                if (other == DetectData.getDefaultInstance()) {
                    return this;
                }
                if (other.getFlag() != 0) {
                    setFlag(other.getFlag());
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
                if (!other.getSn().isEmpty()) {
                    this.sn_ = other.sn_;
                    onChanged();
                }
                if (!other.getCid().isEmpty()) {
                    this.cid_ = other.cid_;
                    onChanged();
                }
                if (!other.getFid().isEmpty()) {
                    this.fid_ = other.fid_;
                    onChanged();
                }
                if (other.getLeads() != 0) {
                    setLeads(other.getLeads());
                }
                if (other.getEcgFreqs() != 0) {
                    setEcgFreqs(other.getEcgFreqs());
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
                if (this.detectSetBuilder_ == null) {
                    if (!other.detectSet_.isEmpty()) {
                        if (this.detectSet_.isEmpty()) {
                            this.detectSet_ = other.detectSet_;
                            this.bitField0_ &= -4097;
                        } else {
                            ensureDetectSetIsMutable();
                            this.detectSet_.addAll(other.detectSet_);
                        }
                        onChanged();
                    }
                } else if (!other.detectSet_.isEmpty()) {
                    if (this.detectSetBuilder_.isEmpty()) {
                        this.detectSetBuilder_.dispose();
                        this.detectSetBuilder_ = null;
                        this.detectSet_ = other.detectSet_;
                        this.bitField0_ &= -4097;
                        this.detectSetBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getDetectSetFieldBuilder() : null;
                    } else {
                        this.detectSetBuilder_.addAllMessages(other.detectSet_);
                    }
                }
                if (this.doubleSetBuilder_ == null) {
                    if (!other.doubleSet_.isEmpty()) {
                        if (this.doubleSet_.isEmpty()) {
                            this.doubleSet_ = other.doubleSet_;
                            this.bitField0_ &= -8193;
                        } else {
                            ensureDoubleSetIsMutable();
                            this.doubleSet_.addAll(other.doubleSet_);
                        }
                        onChanged();
                    }
                } else if (!other.doubleSet_.isEmpty()) {
                    if (this.doubleSetBuilder_.isEmpty()) {
                        this.doubleSetBuilder_.dispose();
                        this.doubleSetBuilder_ = null;
                        this.doubleSet_ = other.doubleSet_;
                        this.bitField0_ &= -8193;
                        this.doubleSetBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getDoubleSetFieldBuilder() : null;
                    } else {
                        this.doubleSetBuilder_.addAllMessages(other.doubleSet_);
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
                DetectData parsedMessage = null;
                try {
                    try {
                        DetectData parsedMessage2 = (DetectData) DetectData.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DetectData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
            }

            @Override
            public int getFlag() {
                return this.flag_;
            }

            public Builder setFlag(int value) {
                this.flag_ = value;
                onChanged();
                return this;
            }

            public Builder clearFlag() {
                this.flag_ = 0;
                onChanged();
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
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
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
                this.vendor_ = DetectData.getDefaultInstance().getVendor();
                onChanged();
                return this;
            }

            public Builder setVendorBytes(ByteString value) {
                if (value != null) {
                    DetectData.checkByteStringIsUtf8(value);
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
            public String getSn() {
                Object ref = this.sn_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.sn_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getSnBytes() {
                Object ref = this.sn_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.sn_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setSn(String value) {
                if (value != null) {
                    this.sn_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSn() {
                this.sn_ = DetectData.getDefaultInstance().getSn();
                onChanged();
                return this;
            }

            public Builder setSnBytes(ByteString value) {
                if (value != null) {
                    DetectData.checkByteStringIsUtf8(value);
                    this.sn_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getCid() {
                Object ref = this.cid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.cid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getCidBytes() {
                Object ref = this.cid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.cid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCid(String value) {
                if (value != null) {
                    this.cid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCid() {
                this.cid_ = DetectData.getDefaultInstance().getCid();
                onChanged();
                return this;
            }

            public Builder setCidBytes(ByteString value) {
                if (value != null) {
                    DetectData.checkByteStringIsUtf8(value);
                    this.cid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getFid() {
                Object ref = this.fid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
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
                this.fid_ = DetectData.getDefaultInstance().getFid();
                onChanged();
                return this;
            }

            public Builder setFidBytes(ByteString value) {
                if (value != null) {
                    DetectData.checkByteStringIsUtf8(value);
                    this.fid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public int getLeads() {
                return this.leads_;
            }

            public Builder setLeads(int value) {
                this.leads_ = value;
                onChanged();
                return this;
            }

            public Builder clearLeads() {
                this.leads_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getEcgFreqs() {
                return this.ecgFreqs_;
            }

            public Builder setEcgFreqs(int value) {
                this.ecgFreqs_ = value;
                onChanged();
                return this;
            }

            public Builder clearEcgFreqs() {
                this.ecgFreqs_ = 0;
                onChanged();
                return this;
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

            private void ensureDetectSetIsMutable() {
                if ((this.bitField0_ & 4096) != 4096) {
                    this.detectSet_ = new ArrayList<>(this.detectSet_);
                    this.bitField0_ |= 4096;
                }
            }

            @Override
            public List<BeatData> getDetectSetList() {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.detectSet_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDetectSetCount() {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detectSet_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public BeatData getDetectSet(int index) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detectSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDetectSet(int index, BeatData value) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDetectSetIsMutable();
                        this.detectSet_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setDetectSet(int index, BeatData.Builder builderForValue) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetectSetIsMutable();
                    this.detectSet_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDetectSet(BeatData value) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDetectSetIsMutable();
                        this.detectSet_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addDetectSet(int index, BeatData value) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDetectSetIsMutable();
                        this.detectSet_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addDetectSet(BeatData.Builder builderForValue) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetectSetIsMutable();
                    this.detectSet_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDetectSet(int index, BeatData.Builder builderForValue) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetectSetIsMutable();
                    this.detectSet_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDetectSet(Iterable<? extends BeatData> values) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetectSetIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.detectSet_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDetectSet() {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.detectSet_ = Collections.emptyList();
                    this.bitField0_ &= -4097;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDetectSet(int index) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDetectSetIsMutable();
                    this.detectSet_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public BeatData.Builder getDetectSetBuilder(int index) {
                return getDetectSetFieldBuilder().getBuilder(index);
            }

            @Override
            public BeatDataOrBuilder getDetectSetOrBuilder(int index) {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.detectSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends BeatDataOrBuilder> getDetectSetOrBuilderList() {
                RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> repeatedFieldBuilderV3 = this.detectSetBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.detectSet_);
            }

            public BeatData.Builder addDetectSetBuilder() {
                return getDetectSetFieldBuilder().addBuilder(BeatData.getDefaultInstance());
            }

            public BeatData.Builder addDetectSetBuilder(int index) {
                return getDetectSetFieldBuilder().addBuilder(index, BeatData.getDefaultInstance());
            }

            public List<BeatData.Builder> getDetectSetBuilderList() {
                return getDetectSetFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<BeatData, BeatData.Builder, BeatDataOrBuilder> getDetectSetFieldBuilder() {
                if (this.detectSetBuilder_ == null) {
                    this.detectSetBuilder_ = new RepeatedFieldBuilderV3<>(this.detectSet_, (this.bitField0_ & 4096) == 4096, getParentForChildren(), isClean());
                    this.detectSet_ = null;
                }
                return this.detectSetBuilder_;
            }

            private void ensureDoubleSetIsMutable() {
                if ((this.bitField0_ & 8192) != 8192) {
                    this.doubleSet_ = new ArrayList<>(this.doubleSet_);
                    this.bitField0_ |= 8192;
                }
            }

            @Override
            public List<DoubleData> getDoubleSetList() {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.doubleSet_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDoubleSetCount() {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.doubleSet_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public DoubleData getDoubleSet(int index) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.doubleSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDoubleSet(int index, DoubleData value) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDoubleSetIsMutable();
                        this.doubleSet_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setDoubleSet(int index, DoubleData.Builder builderForValue) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDoubleSetIsMutable();
                    this.doubleSet_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDoubleSet(DoubleData value) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDoubleSetIsMutable();
                        this.doubleSet_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addDoubleSet(int index, DoubleData value) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureDoubleSetIsMutable();
                        this.doubleSet_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addDoubleSet(DoubleData.Builder builderForValue) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDoubleSetIsMutable();
                    this.doubleSet_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDoubleSet(int index, DoubleData.Builder builderForValue) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDoubleSetIsMutable();
                    this.doubleSet_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDoubleSet(Iterable<? extends DoubleData> values) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDoubleSetIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.doubleSet_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDoubleSet() {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.doubleSet_ = Collections.emptyList();
                    this.bitField0_ &= -8193;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDoubleSet(int index) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDoubleSetIsMutable();
                    this.doubleSet_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public DoubleData.Builder getDoubleSetBuilder(int index) {
                return getDoubleSetFieldBuilder().getBuilder(index);
            }

            @Override
            public DoubleDataOrBuilder getDoubleSetOrBuilder(int index) {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.doubleSet_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends DoubleDataOrBuilder> getDoubleSetOrBuilderList() {
                RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> repeatedFieldBuilderV3 = this.doubleSetBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.doubleSet_);
            }

            public DoubleData.Builder addDoubleSetBuilder() {
                return getDoubleSetFieldBuilder().addBuilder(DoubleData.getDefaultInstance());
            }

            public DoubleData.Builder addDoubleSetBuilder(int index) {
                return getDoubleSetFieldBuilder().addBuilder(index, DoubleData.getDefaultInstance());
            }

            public List<DoubleData.Builder> getDoubleSetBuilderList() {
                return getDoubleSetFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<DoubleData, DoubleData.Builder, DoubleDataOrBuilder> getDoubleSetFieldBuilder() {
                if (this.doubleSetBuilder_ == null) {
                    this.doubleSetBuilder_ = new RepeatedFieldBuilderV3<>(this.doubleSet_, (this.bitField0_ & 8192) == 8192, getParentForChildren(), isClean());
                    this.doubleSet_ = null;
                }
                return this.doubleSetBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DetectData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static DetectData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DetectData> parser() {
            return PARSER;
        }

        @Override
        public Parser<DetectData> getParserForType() {
            return PARSER;
        }

        @Override
        public DetectData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class BeatData extends GeneratedMessageV3 implements BeatDataOrBuilder {
        public static final int ABNORMALBEAT_FIELD_NUMBER = 9;
        public static final int BEATTYPE_FIELD_NUMBER = 4;
        public static final int HEARTRATE_FIELD_NUMBER = 6;
        public static final int MORPHFID_FIELD_NUMBER = 8;
        public static final int MORPHTYPE_FIELD_NUMBER = 7;
        public static final int QRSDELAY_FIELD_NUMBER = 3;
        public static final int QRSINDEX_FIELD_NUMBER = 2;
        public static final int RRINTERVAL_FIELD_NUMBER = 5;
        public static final int TIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private int abnormalbeatMemoizedSerializedSize;
        private List<Integer> abnormalbeat_;
        private int beatType_;
        private int bitField0_;
        private int heartRate_;
        private volatile Object morphFid_;
        private int morphType_;
        private int qrsDelay_;
        private int qrsIndex_;
        private int rrInterval_;
        private int time_;
        private byte memoizedIsInitialized = -1;
        private static final BeatData DEFAULT_INSTANCE = new BeatData();
        private static final Parser<BeatData> PARSER = new AbstractParser<BeatData>() {
            @Override
            public BeatData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BeatData(input, extensionRegistry);
            }
        };

        private BeatData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.abnormalbeatMemoizedSerializedSize = -1;
        }

        private BeatData() {
            this.abnormalbeatMemoizedSerializedSize = -1;
            this.time_ = 0;
            this.qrsIndex_ = 0;
            this.qrsDelay_ = 0;
            this.beatType_ = 0;
            this.rrInterval_ = 0;
            this.heartRate_ = 0;
            this.morphType_ = 0;
            this.morphFid_ = "";
            this.abnormalbeat_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BeatData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutableBitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.time_ = input.readUInt32();
                            break;
                        case 16:
                            this.qrsIndex_ = input.readUInt32();
                            break;
                        case 24:
                            this.qrsDelay_ = input.readUInt32();
                            break;
                        case 32:
                            this.beatType_ = input.readUInt32();
                            break;
                        case 40:
                            this.rrInterval_ = input.readUInt32();
                            break;
                        case 48:
                            this.heartRate_ = input.readSInt32();
                            break;
                        case 56:
                            this.morphType_ = input.readUInt32();
                            break;
                        case 66:
                            this.morphFid_ = input.readStringRequireUtf8();
                            break;
                        case 72:
                            if ((mutableBitField0_ & 256) != 256) {
                                this.abnormalbeat_ = new ArrayList<>();
                                mutableBitField0_ |= 256;
                            }
                            this.abnormalbeat_.add(Integer.valueOf(input.readUInt32()));
                            break;
                        case 74: {
                            // Packed encoding: a length-prefixed run of varints.
                            int limit = input.pushLimit(input.readRawVarint32());
                            if ((mutableBitField0_ & 256) != 256 && input.getBytesUntilLimit() > 0) {
                                this.abnormalbeat_ = new ArrayList<>();
                                mutableBitField0_ |= 256;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.abnormalbeat_.add(Integer.valueOf(input.readUInt32()));
                            }
                            input.popLimit(limit);
                            break;
                        }
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0_ & 256) == 256) {
                    this.abnormalbeat_ = Collections.unmodifiableList(this.abnormalbeat_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DetectDataProto.internal_static_ecg_BeatData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DetectDataProto.internal_static_ecg_BeatData_fieldAccessorTable.ensureFieldAccessorsInitialized(BeatData.class, Builder.class);
        }

        @Override
        public int getTime() {
            return this.time_;
        }

        @Override
        public int getQrsIndex() {
            return this.qrsIndex_;
        }

        @Override
        public int getQrsDelay() {
            return this.qrsDelay_;
        }

        @Override
        public int getBeatType() {
            return this.beatType_;
        }

        @Override
        public int getRrInterval() {
            return this.rrInterval_;
        }

        @Override
        public int getHeartRate() {
            return this.heartRate_;
        }

        @Override
        public int getMorphType() {
            return this.morphType_;
        }

        @Override
        public String getMorphFid() {
            Object ref = this.morphFid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.morphFid_ = s;
            return s;
        }

        @Override
        public ByteString getMorphFidBytes() {
            Object ref = this.morphFid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.morphFid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public List<Integer> getAbnormalbeatList() {
            return this.abnormalbeat_;
        }

        @Override
        public int getAbnormalbeatCount() {
            return this.abnormalbeat_.size();
        }

        @Override
        public int getAbnormalbeat(int index) {
            return this.abnormalbeat_.get(index).intValue();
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fills abnormalbeatMemoizedSerializedSize for the packed field below.
            getSerializedSize();
            int i = this.time_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.qrsIndex_;
            if (i2 != 0) {
                output.writeUInt32(2, i2);
            }
            int i3 = this.qrsDelay_;
            if (i3 != 0) {
                output.writeUInt32(3, i3);
            }
            int i4 = this.beatType_;
            if (i4 != 0) {
                output.writeUInt32(4, i4);
            }
            int i5 = this.rrInterval_;
            if (i5 != 0) {
                output.writeUInt32(5, i5);
            }
            int i6 = this.heartRate_;
            if (i6 != 0) {
                output.writeSInt32(6, i6);
            }
            int i7 = this.morphType_;
            if (i7 != 0) {
                output.writeUInt32(7, i7);
            }
            if (!getMorphFidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 8, this.morphFid_);
            }
            if (getAbnormalbeatList().size() > 0) {
                output.writeUInt32NoTag(74);
                output.writeUInt32NoTag(this.abnormalbeatMemoizedSerializedSize);
            }
            for (int i8 = 0; i8 < this.abnormalbeat_.size(); i8++) {
                output.writeUInt32NoTag(this.abnormalbeat_.get(i8).intValue());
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
            int i2 = this.qrsIndex_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(2, i2);
            }
            int i3 = this.qrsDelay_;
            if (i3 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(3, i3);
            }
            int i4 = this.beatType_;
            if (i4 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(4, i4);
            }
            int i5 = this.rrInterval_;
            if (i5 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(5, i5);
            }
            int i6 = this.heartRate_;
            if (i6 != 0) {
                size2 += CodedOutputStream.computeSInt32Size(6, i6);
            }
            int i7 = this.morphType_;
            if (i7 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(7, i7);
            }
            if (!getMorphFidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.morphFid_);
            }
            int dataSize2 = 0;
            for (int i8 = 0; i8 < this.abnormalbeat_.size(); i8++) {
                dataSize2 += CodedOutputStream.computeUInt32SizeNoTag(this.abnormalbeat_.get(i8).intValue());
            }
            int size3 = size2 + dataSize2;
            if (!getAbnormalbeatList().isEmpty()) {
                size3 = size3 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize2);
            }
            this.abnormalbeatMemoizedSerializedSize = dataSize2;
            int size4 = size3 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size4;
            return size4;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BeatData)) {
                return super.equals(obj);
            }
            BeatData other = (BeatData) obj;
            return getTime() == other.getTime() && getQrsIndex() == other.getQrsIndex() && getQrsDelay() == other.getQrsDelay() && getBeatType() == other.getBeatType() && getRrInterval() == other.getRrInterval() && getHeartRate() == other.getHeartRate() && getMorphType() == other.getMorphType() && getMorphFid().equals(other.getMorphFid()) && getAbnormalbeatList().equals(other.getAbnormalbeatList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = ((((((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getTime()) * 37 + 2) * 53
                    + getQrsIndex()) * 37 + 3) * 53 + getQrsDelay()) * 37 + 4) * 53 + getBeatType()) * 37 + 5) * 53
                    + getRrInterval()) * 37 + 6) * 53 + getHeartRate()) * 37 + 7) * 53 + getMorphType()) * 37 + 8) * 53
                    + getMorphFid().hashCode();
            if (getAbnormalbeatCount() > 0) {
                hash2 = (((hash2 * 37) + 9) * 53) + getAbnormalbeatList().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static BeatData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BeatData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BeatData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BeatData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BeatData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BeatData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BeatData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BeatData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BeatData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BeatData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BeatData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BeatData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BeatDataOrBuilder {
            private List<Integer> abnormalbeat_;
            private int beatType_;
            private int bitField0_;
            private int heartRate_;
            private Object morphFid_;
            private int morphType_;
            private int qrsDelay_;
            private int qrsIndex_;
            private int rrInterval_;
            private int time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DetectDataProto.internal_static_ecg_BeatData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DetectDataProto.internal_static_ecg_BeatData_fieldAccessorTable.ensureFieldAccessorsInitialized(BeatData.class, Builder.class);
            }

            private Builder() {
                this.morphFid_ = "";
                this.abnormalbeat_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.morphFid_ = "";
                this.abnormalbeat_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BeatData.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = 0;
                this.qrsIndex_ = 0;
                this.qrsDelay_ = 0;
                this.beatType_ = 0;
                this.rrInterval_ = 0;
                this.heartRate_ = 0;
                this.morphType_ = 0;
                this.morphFid_ = "";
                this.abnormalbeat_ = Collections.emptyList();
                this.bitField0_ &= -257;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DetectDataProto.internal_static_ecg_BeatData_descriptor;
            }

            @Override
            public BeatData getDefaultInstanceForType() {
                return BeatData.getDefaultInstance();
            }

            @Override
            public BeatData build() {
                BeatData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public BeatData buildPartial() {
                BeatData result = new BeatData(this);
                result.time_ = this.time_;
                result.qrsIndex_ = this.qrsIndex_;
                result.qrsDelay_ = this.qrsDelay_;
                result.beatType_ = this.beatType_;
                result.rrInterval_ = this.rrInterval_;
                result.heartRate_ = this.heartRate_;
                result.morphType_ = this.morphType_;
                result.morphFid_ = this.morphFid_;
                if ((this.bitField0_ & 256) == 256) {
                    this.abnormalbeat_ = Collections.unmodifiableList(this.abnormalbeat_);
                    this.bitField0_ &= -257;
                }
                result.abnormalbeat_ = this.abnormalbeat_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof BeatData) {
                    return mergeFrom((BeatData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BeatData other) {
                if (other == BeatData.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0) {
                    setTime(other.getTime());
                }
                if (other.getQrsIndex() != 0) {
                    setQrsIndex(other.getQrsIndex());
                }
                if (other.getQrsDelay() != 0) {
                    setQrsDelay(other.getQrsDelay());
                }
                if (other.getBeatType() != 0) {
                    setBeatType(other.getBeatType());
                }
                if (other.getRrInterval() != 0) {
                    setRrInterval(other.getRrInterval());
                }
                if (other.getHeartRate() != 0) {
                    setHeartRate(other.getHeartRate());
                }
                if (other.getMorphType() != 0) {
                    setMorphType(other.getMorphType());
                }
                if (!other.getMorphFid().isEmpty()) {
                    this.morphFid_ = other.morphFid_;
                    onChanged();
                }
                if (!other.abnormalbeat_.isEmpty()) {
                    if (this.abnormalbeat_.isEmpty()) {
                        this.abnormalbeat_ = other.abnormalbeat_;
                        this.bitField0_ &= -257;
                    } else {
                        ensureAbnormalbeatIsMutable();
                        this.abnormalbeat_.addAll(other.abnormalbeat_);
                    }
                    onChanged();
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
                BeatData parsedMessage = null;
                try {
                    try {
                        BeatData parsedMessage2 = (BeatData) BeatData.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (BeatData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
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
            public int getQrsIndex() {
                return this.qrsIndex_;
            }

            public Builder setQrsIndex(int value) {
                this.qrsIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearQrsIndex() {
                this.qrsIndex_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getQrsDelay() {
                return this.qrsDelay_;
            }

            public Builder setQrsDelay(int value) {
                this.qrsDelay_ = value;
                onChanged();
                return this;
            }

            public Builder clearQrsDelay() {
                this.qrsDelay_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getBeatType() {
                return this.beatType_;
            }

            public Builder setBeatType(int value) {
                this.beatType_ = value;
                onChanged();
                return this;
            }

            public Builder clearBeatType() {
                this.beatType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getRrInterval() {
                return this.rrInterval_;
            }

            public Builder setRrInterval(int value) {
                this.rrInterval_ = value;
                onChanged();
                return this;
            }

            public Builder clearRrInterval() {
                this.rrInterval_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getHeartRate() {
                return this.heartRate_;
            }

            public Builder setHeartRate(int value) {
                this.heartRate_ = value;
                onChanged();
                return this;
            }

            public Builder clearHeartRate() {
                this.heartRate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getMorphType() {
                return this.morphType_;
            }

            public Builder setMorphType(int value) {
                this.morphType_ = value;
                onChanged();
                return this;
            }

            public Builder clearMorphType() {
                this.morphType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public String getMorphFid() {
                Object ref = this.morphFid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.morphFid_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getMorphFidBytes() {
                Object ref = this.morphFid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.morphFid_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setMorphFid(String value) {
                if (value != null) {
                    this.morphFid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearMorphFid() {
                this.morphFid_ = BeatData.getDefaultInstance().getMorphFid();
                onChanged();
                return this;
            }

            public Builder setMorphFidBytes(ByteString value) {
                if (value != null) {
                    BeatData.checkByteStringIsUtf8(value);
                    this.morphFid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private void ensureAbnormalbeatIsMutable() {
                if ((this.bitField0_ & 256) != 256) {
                    this.abnormalbeat_ = new ArrayList<>(this.abnormalbeat_);
                    this.bitField0_ |= 256;
                }
            }

            @Override
            public List<Integer> getAbnormalbeatList() {
                return Collections.unmodifiableList(this.abnormalbeat_);
            }

            @Override
            public int getAbnormalbeatCount() {
                return this.abnormalbeat_.size();
            }

            @Override
            public int getAbnormalbeat(int index) {
                return this.abnormalbeat_.get(index).intValue();
            }

            public Builder setAbnormalbeat(int index, int value) {
                ensureAbnormalbeatIsMutable();
                this.abnormalbeat_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAbnormalbeat(int value) {
                ensureAbnormalbeatIsMutable();
                this.abnormalbeat_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllAbnormalbeat(Iterable<? extends Integer> values) {
                ensureAbnormalbeatIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.abnormalbeat_);
                onChanged();
                return this;
            }

            public Builder clearAbnormalbeat() {
                this.abnormalbeat_ = Collections.emptyList();
                this.bitField0_ &= -257;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BeatData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static BeatData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BeatData> parser() {
            return PARSER;
        }

        @Override
        public Parser<BeatData> getParserForType() {
            return PARSER;
        }

        @Override
        public BeatData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class DoubleData extends GeneratedMessageV3 implements DoubleDataOrBuilder {
        public static final int DOUBLECLICK_FIELD_NUMBER = 10;
        public static final int TIME_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private int doubleClick_;
        private byte memoizedIsInitialized = -1;
        private int time_;
        private static final DoubleData DEFAULT_INSTANCE = new DoubleData();
        private static final Parser<DoubleData> PARSER = new AbstractParser<DoubleData>() {
            @Override
            public DoubleData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DoubleData(input, extensionRegistry);
            }
        };

        private DoubleData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private DoubleData() {
            this.time_ = 0;
            this.doubleClick_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DoubleData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.time_ = input.readUInt32();
                            break;
                        case 80:
                            this.doubleClick_ = input.readUInt32();
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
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
            return DetectDataProto.internal_static_ecg_DoubleData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return DetectDataProto.internal_static_ecg_DoubleData_fieldAccessorTable.ensureFieldAccessorsInitialized(DoubleData.class, Builder.class);
        }

        @Override
        public int getTime() {
            return this.time_;
        }

        @Override
        public int getDoubleClick() {
            return this.doubleClick_;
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i = this.time_;
            if (i != 0) {
                output.writeUInt32(1, i);
            }
            int i2 = this.doubleClick_;
            if (i2 != 0) {
                output.writeUInt32(10, i2);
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
            int i2 = this.doubleClick_;
            if (i2 != 0) {
                size2 += CodedOutputStream.computeUInt32Size(10, i2);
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
            if (!(obj instanceof DoubleData)) {
                return super.equals(obj);
            }
            DoubleData other = (DoubleData) obj;
            return getTime() == other.getTime() && getDoubleClick() == other.getDoubleClick() && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = (((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + getTime()) * 37 + 10) * 53
                    + getDoubleClick()) * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static DoubleData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DoubleData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DoubleData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DoubleData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DoubleData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DoubleData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DoubleData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DoubleData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DoubleData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DoubleData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DoubleData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DoubleData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DoubleDataOrBuilder {
            private int doubleClick_;
            private int time_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DetectDataProto.internal_static_ecg_DoubleData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return DetectDataProto.internal_static_ecg_DoubleData_fieldAccessorTable.ensureFieldAccessorsInitialized(DoubleData.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DoubleData.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = 0;
                this.doubleClick_ = 0;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DetectDataProto.internal_static_ecg_DoubleData_descriptor;
            }

            @Override
            public DoubleData getDefaultInstanceForType() {
                return DoubleData.getDefaultInstance();
            }

            @Override
            public DoubleData build() {
                DoubleData result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DoubleData buildPartial() {
                DoubleData result = new DoubleData(this);
                result.time_ = this.time_;
                result.doubleClick_ = this.doubleClick_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DoubleData) {
                    return mergeFrom((DoubleData) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DoubleData other) {
                if (other == DoubleData.getDefaultInstance()) {
                    return this;
                }
                if (other.getTime() != 0) {
                    setTime(other.getTime());
                }
                if (other.getDoubleClick() != 0) {
                    setDoubleClick(other.getDoubleClick());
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
                DoubleData parsedMessage = null;
                try {
                    try {
                        DoubleData parsedMessage2 = (DoubleData) DoubleData.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage2 != null) {
                            mergeFrom(parsedMessage2);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (DoubleData) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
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
            public int getDoubleClick() {
                return this.doubleClick_;
            }

            public Builder setDoubleClick(int value) {
                this.doubleClick_ = value;
                onChanged();
                return this;
            }

            public Builder clearDoubleClick() {
                this.doubleClick_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DoubleData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static DoubleData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DoubleData> parser() {
            return PARSER;
        }

        @Override
        public Parser<DoubleData> getParserForType() {
            return PARSER;
        }

        @Override
        public DoubleData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013EcgDetectData.proto\u0012\u0003ecg\"\u008f\u0002\n\nDetectData\u0012\f\n\u0004flag\u0018\u0001 \u0001(\r\u0012\u0010\n\bchecksum\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006vendor\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007product\u0018\u0004 \u0001(\r\u0012\n\n\u0002sn\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003cid\u0018\u0006 \u0001(\t\u0012\u000b\n\u0003fid\u0018\u0007 \u0001(\t\u0012\r\n\u0005leads\u0018\b \u0001(\r\u0012\u0010\n\becgFreqs\u0018\t \u0001(\r\u0012\u0011\n\tstartTime\u0018\n \u0001(\u0004\u0012\u000f\n\u0007endTime\u0018\u000b \u0001(\u0004\u0012\u000f\n\u0007encrypt\u0018\f \u0001(\r\u0012 \n\tdetectSet\u0018\r \u0003(\u000b2\r.ecg.BeatData\u0012\"\n\tdoubleSet\u0018\u000e \u0003(\u000b2\u000f.ecg.DoubleData\"\u00b0\u0001\n\bBeatData\u0012\f\n\u0004time\u0018\u0001 \u0001(\r\u0012\u0010\n\bqrsIndex\u0018\u0002 \u0001(\r\u0012\u0010\n\bqrsDelay\u0018\u0003 \u0001(\r\u0012\u0010\n\bbeatType\u0018\u0004 \u0001(\r\u0012\u0012\n\nrrInterval\u0018\u0005 \u0001(\r\u0012\u0011\n\theartRate\u0018\u0006 \u0001(\u0011\u0012\u0011\n\tmorphType\u0018\u0007 \u0001(\r\u0012\u0010\n\bmorphFid\u0018\b \u0001(\t\u0012\u0014\n\fabnormalbeat\u0018\t \u0003(\r\"/\n\nDoubleData\u0012\f\n\u0004time\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bdoubleClick\u0018\n \u0001(\rB0\n\u001dcom.cheroee.cherohealth.protoB\u000fDetectDataProtob\u0006proto3"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DetectDataProto.descriptor = root;
                return null;
            }
        });
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_ecg_DetectData_descriptor = descriptor2;
        internal_static_ecg_DetectData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Flag", "Checksum", "Vendor", "Product", "Sn", "Cid", "Fid", "Leads", "EcgFreqs", "StartTime", "EndTime", "Encrypt", "DetectSet", "DoubleSet"});
        Descriptors.Descriptor descriptor3 = getDescriptor().getMessageTypes().get(1);
        internal_static_ecg_BeatData_descriptor = descriptor3;
        internal_static_ecg_BeatData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"Time", "QrsIndex", "QrsDelay", "BeatType", "RrInterval", "HeartRate", "MorphType", "MorphFid", "Abnormalbeat"});
        Descriptors.Descriptor descriptor4 = getDescriptor().getMessageTypes().get(2);
        internal_static_ecg_DoubleData_descriptor = descriptor4;
        internal_static_ecg_DoubleData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor4, new String[]{"Time", "DoubleClick"});
    }
}
