/*
 * Part of the JNI stand-ins (stubs/native): a minimal PNG writer for RGBA pixels, with stored
 * (uncompressed) deflate blocks, so no zlib is needed. Included by mcfx.c.
 */
#ifndef STUB_PNG_H
#define STUB_PNG_H

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static uint32_t png_crc_table[256];

static uint32_t png_crc(uint32_t crc, const unsigned char *buf, size_t len) {
    if (!png_crc_table[1]) {
        for (uint32_t n = 0; n < 256; n++) {
            uint32_t c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) ? 0xedb88320u ^ (c >> 1) : c >> 1;
            png_crc_table[n] = c;
        }
    }
    crc = ~crc;
    for (size_t i = 0; i < len; i++) crc = png_crc_table[(crc ^ buf[i]) & 0xff] ^ (crc >> 8);
    return ~crc;
}

static void png_u32(unsigned char *p, uint32_t v) {
    p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v;
}

static void png_chunk(FILE *f, const char *type, const unsigned char *data, uint32_t len) {
    unsigned char head[8];
    png_u32(head, len);
    memcpy(head + 4, type, 4);
    fwrite(head, 1, 8, f);
    if (len) fwrite(data, 1, len, f);
    uint32_t crc = png_crc(0, head + 4, 4);
    crc = png_crc(crc, data, len);
    unsigned char c[4];
    png_u32(c, crc);
    fwrite(c, 1, 4, f);
}

/* rgba: width * height * 4 bytes, rows top-down. Returns 0 on success. */
static int png_write(const char *path, const unsigned char *rgba, int width, int height) {
    FILE *f = fopen(path, "wb");
    if (!f) return -1;
    static const unsigned char sig[8] = {0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    fwrite(sig, 1, 8, f);
    unsigned char ihdr[13];
    png_u32(ihdr, width);
    png_u32(ihdr + 4, height);
    ihdr[8] = 8; ihdr[9] = 6; ihdr[10] = 0; ihdr[11] = 0; ihdr[12] = 0;
    png_chunk(f, "IHDR", ihdr, 13);
    /* raw scanlines, each led by filter type 0 */
    size_t row = (size_t) width * 4 + 1, raw_len = row * height;
    unsigned char *raw = malloc(raw_len);
    for (int y = 0; y < height; y++) {
        raw[y * row] = 0;
        memcpy(raw + y * row + 1, rgba + (size_t) y * width * 4, (size_t) width * 4);
    }
    /* zlib stream: header, stored blocks of at most 65535 bytes, adler32 */
    size_t blocks = raw_len / 65535 + 1;
    size_t z_len = 2 + raw_len + blocks * 5 + 4;
    unsigned char *z = malloc(z_len), *p = z;
    *p++ = 0x78; *p++ = 0x01;
    size_t left = raw_len, pos = 0;
    do {
        uint16_t n = left > 65535 ? 65535 : (uint16_t) left;
        left -= n;
        *p++ = left == 0 ? 1 : 0;
        *p++ = n & 0xff; *p++ = n >> 8;
        *p++ = ~n & 0xff; *p++ = (~n >> 8) & 0xff;
        memcpy(p, raw + pos, n);
        p += n; pos += n;
    } while (left > 0);
    uint32_t a = 1, b = 0;
    for (size_t i = 0; i < raw_len; i++) { a = (a + raw[i]) % 65521; b = (b + a) % 65521; }
    png_u32(p, (b << 16) | a);
    p += 4;
    png_chunk(f, "IDAT", z, (uint32_t) (p - z));
    png_chunk(f, "IEND", NULL, 0);
    free(raw);
    free(z);
    return fclose(f) == 0 ? 0 : -1;
}

#endif
