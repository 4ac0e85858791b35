"""Stand-in for the freight platform's API server: python3 stubs/api_server.py [port, 8080 by default]
answers GET /<name>?<parameters> from the records in api_data.json."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'api_data.json'), encoding='utf-8'))


def answer(name, q):  # the answer's data, or its msg when it fails
    if name not in DATA and name != 'getVhcIncome':
        return '没有这个接口'
    # the records of that vehicle and user
    rows = [r for r in DATA.get(name, DATA['listOrder']) if all(str(r[k]) == q.get(k) for k in ('vhcId', 'userId') if k in r)]
    if name == 'getVhcInfo':
        return rows[0] if rows else '车辆不存在'
    if name == 'getVhcIncome':
        done = [o for o in rows if o['status'] == 2]
        return {'paid': sum(o['freight'] for o in done if o['paid']), 'unpaid': sum(o['freight'] for o in done if not o['paid'])}
    if name == 'listOrder':
        rows = [r for r in rows if q.get('status') in (None, str(r['status']))
                and any(q.get('keyword', '') in r[f] for f in ('orderNo', 'from', 'to'))]
    return rows


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        data = answer(url.path.strip('/'), {k: v[0] for k, v in parse_qs(url.query).items()})
        failed = isinstance(data, str)
        body = {'success': not failed, 'msg': data if failed else '', 'data': None if failed else data}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body, ensure_ascii=False).encode('utf-8'))


HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
